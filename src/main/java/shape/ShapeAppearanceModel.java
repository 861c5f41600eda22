package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R.styleable;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * Defines shape (corners, edges) that should be applied to a view.
 *
 * <p>ShapeAppearanceModel can be defined through the ShapeAppearance style attributes.
 */
public class ShapeAppearanceModel {
  /**
   * Shared relative corner size of 0.5. One instance is reused by every caller, so it must never
   * be changed.
   */
  public static final CornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5f);

  CornerTreatment topLeftCorner;

  CornerTreatment topRightCorner;

  CornerTreatment bottomRightCorner;

  CornerTreatment bottomLeftCorner;

  CornerSize topLeftCornerSize;

  CornerSize topRightCornerSize;

  CornerSize bottomRightCornerSize;

  CornerSize bottomLeftCornerSize;

  EdgeTreatment topEdge;

  EdgeTreatment rightEdge;

  EdgeTreatment bottomEdge;

  EdgeTreatment leftEdge;

  /**
   * Every corner and edge gets the factory default treatment, and every corner size is an absolute
   * 0 pixels. This matches the Builder's field defaults, so keep the two in step.
   */
  public ShapeAppearanceModel() {
    topLeftCorner = ShapeFactory.createDefaultCornerTreatment();
    topRightCorner = ShapeFactory.createDefaultCornerTreatment();
    bottomRightCorner = ShapeFactory.createDefaultCornerTreatment();
    bottomLeftCorner = ShapeFactory.createDefaultCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    topEdge = ShapeFactory.createDefaultEdgeTreatment();
    rightEdge = ShapeFactory.createDefaultEdgeTreatment();
    bottomEdge = ShapeFactory.createDefaultEdgeTreatment();
    leftEdge = ShapeFactory.createDefaultEdgeTreatment();
  }

  /**
   * Takes the builder's treatment and size objects as they are, without copying them. Builder
   * setters reassign their fields, so calling a setter after build() never alters this model.
   */
  private ShapeAppearanceModel(Builder builder) {
    topLeftCorner = builder.topLeftCorner;
    topRightCorner = builder.topRightCorner;
    bottomRightCorner = builder.bottomRightCorner;
    bottomLeftCorner = builder.bottomLeftCorner;
    topLeftCornerSize = builder.topLeftCornerSize;
    topRightCornerSize = builder.topRightCornerSize;
    bottomRightCornerSize = builder.bottomRightCornerSize;
    bottomLeftCornerSize = builder.bottomLeftCornerSize;
    topEdge = builder.topEdge;
    rightEdge = builder.rightEdge;
    bottomEdge = builder.bottomEdge;
    leftEdge = builder.leftEdge;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Returns incomplete {@link ShapeAppearanceModel.Builder} for the given shape styles. */
  public static Builder fromStyle(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
    return fromStyleWithCornerSize(context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
  }

  private static Builder fromStyleWithCornerSize(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, int defaultCornerSize) {
    return fromStyleAttributes(context, shapeAppearanceResId, shapeAppearanceOverlayResId, new AbsoluteCornerSize(defaultCornerSize));
  }

  /**
   * Reads corner families and sizes from a style. Each corner's family falls back to cornerFamily,
   * then to 0. Each corner's size falls back to cornerSize, then to the given cornerSize.
   */
  private static Builder fromStyleAttributes(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, CornerSize cornerSize) {
    // With an overlay, the base style is installed as the wrapper's theme and the overlay is read
    // from it. Overlay values win, and attributes the overlay leaves unset fall back to the base
    // style.
    if (shapeAppearanceOverlayResId != 0) {
      context = new ContextThemeWrapper(context, shapeAppearanceResId);
      shapeAppearanceResId = shapeAppearanceOverlayResId;
    }
    TypedArray a = context.obtainStyledAttributes(shapeAppearanceResId, styleable.ShapeAppearance);
    try {
      int all = a.getInt(styleable.ShapeAppearance_cornerFamily, 0);
      int topLeftCornerFamily = a.getInt(styleable.ShapeAppearance_cornerFamilyTopLeft, all);
      int topRightCornerFamily = a.getInt(styleable.ShapeAppearance_cornerFamilyTopRight, all);
      int bottomRightCornerFamily = a.getInt(styleable.ShapeAppearance_cornerFamilyBottomRight, all);
      int bottomLeftCornerFamily = a.getInt(styleable.ShapeAppearance_cornerFamilyBottomLeft, all);
      CornerSize allCornerSize = readCornerSize(a, styleable.ShapeAppearance_cornerSize, cornerSize);
      CornerSize topLeftCornerSize = readCornerSize(a, styleable.ShapeAppearance_cornerSizeTopLeft, allCornerSize);
      CornerSize topRightCornerSize = readCornerSize(a, styleable.ShapeAppearance_cornerSizeTopRight, allCornerSize);
      CornerSize bottomRightCornerSize = readCornerSize(a, styleable.ShapeAppearance_cornerSizeBottomRight, allCornerSize);
      CornerSize bottomLeftCornerSize = readCornerSize(a, styleable.ShapeAppearance_cornerSizeBottomLeft, allCornerSize);
      return new Builder()
          .setTopLeftCorner(topLeftCornerFamily, topLeftCornerSize)
          .setTopRightCorner(topRightCornerFamily, topRightCornerSize)
          .setBottomRightCorner(bottomRightCornerFamily, bottomRightCornerSize)
          .setBottomLeftCorner(bottomLeftCornerFamily, bottomLeftCornerSize);
    } finally {
      // Recycled in finally so the TypedArray is released even if reading a value throws.
      a.recycle();
    }
  }

  /**
   * Returns incomplete {@link ShapeAppearanceModel.Builder} based on the values from xml attributes/style.
   *
   * <p>The attributes in attrs may include:
   *
   * <ul>
   *   <li><code>shapeAppearance</code>
   *   <li><code>shapeAppearanceOverlay</code>
   * </ul>
   */
  public static Builder fromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    return fromAttributesWithCornerSize(context, attrs, defStyleAttr, defStyleRes, 0);
  }

  /**
   * Returns incomplete {@link ShapeAppearanceModel.Builder} based on the values from xml attributes/style.
   *
   * <p>The attributes in attrs may include:
   *
   * <ul>
   *   <li><code>shapeAppearance</code>
   *   <li><code>shapeAppearanceOverlay</code>
   * </ul>
   */
  public static Builder fromAttributesWithCornerSize(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultCornerSize) {
    return fromAttributesWithDefault(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
        new AbsoluteCornerSize(defaultCornerSize));
  }

  /**
   * Returns incomplete {@link ShapeAppearanceModel.Builder} based on the values from xml attributes/style.
   *
   * <p>The attributes in attrs may include:
   *
   * <ul>
   *   <li><code>shapeAppearance</code>
   *   <li><code>shapeAppearanceOverlay</code>
   * </ul>
   */
  public static Builder fromAttributesWithDefault(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, CornerSize defaultCornerSize) {
    // Only the two style references are taken from attrs and the default style. Corner attributes
    // set directly in attrs are not read here. A missing reference yields 0, which means no
    // overlay.
    TypedArray a = context.obtainStyledAttributes(attrs, styleable.MaterialShape, defStyleAttr, defStyleRes);
    int shapeAppearanceResourceId = a.getResourceId(styleable.MaterialShape_shapeAppearance, 0);
    int shapeAppearanceOverlayResourceId = a.getResourceId(styleable.MaterialShape_shapeAppearanceOverlay, 0);
    a.recycle();
    return fromStyleAttributes(context, shapeAppearanceResourceId, shapeAppearanceOverlayResourceId, defaultCornerSize);
  }

  /**
   * A dimension becomes an absolute size in whole pixels. For example, 8dp at density 2.0 gives 16
   * px, and a nonzero value never rounds to 0. A fraction becomes a relative size. Any other value
   * type falls back to defaultValue without an error.
   */
  private static CornerSize readCornerSize(TypedArray a, int index, CornerSize defaultValue) {
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // With base and pbase both 1, "50%" and "50%p" both give 0.5.
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }
    return defaultValue;
  }

  public EdgeTreatment getBottomEdge() {
    return bottomEdge;
  }

  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  public CornerSize getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }

  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  public CornerSize getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  public EdgeTreatment getLeftEdge() {
    return leftEdge;
  }

  public EdgeTreatment getRightEdge() {
    return rightEdge;
  }

  public EdgeTreatment getTopEdge() {
    return topEdge;
  }

  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  public CornerSize getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  public CornerSize getTopRightCornerSize() {
    return topRightCornerSize;
  }

  /**
   * True only if all three hold. Every edge is exactly the base EdgeTreatment class, so subclasses
   * fail. All four sizes resolve to the same float for these bounds, compared with ==. Every
   * corner is a RoundedCornerTreatment, and here subclasses pass. Relative sizes depend on bounds,
   * so the result can change with bounds.
   */
  public boolean isRoundRect(RectF bounds) {
    boolean hasNormalizedEdges = (leftEdge.getClass().equals(EdgeTreatment.class) && rightEdge.getClass().equals(EdgeTreatment.class) && topEdge.getClass().equals(EdgeTreatment.class) && bottomEdge.getClass().equals(EdgeTreatment.class));
    float leftCornerSize = topLeftCornerSize.getCornerSize(bounds);
    boolean hasEqualCorners = (topRightCornerSize.getCornerSize(bounds) == leftCornerSize
        && bottomLeftCornerSize.getCornerSize(bounds) == leftCornerSize
        && bottomRightCornerSize.getCornerSize(bounds) == leftCornerSize);
    boolean hasRoundedCorners = (topRightCorner instanceof RoundedCornerTreatment
        && topLeftCorner instanceof RoundedCornerTreatment
        && bottomRightCorner instanceof RoundedCornerTreatment
        && bottomLeftCorner instanceof RoundedCornerTreatment);
    return hasNormalizedEdges && hasEqualCorners && hasRoundedCorners;
  }

  /**
   * The new builder shares this model's treatment and size objects. Building from it leaves this
   * model unchanged.
   */
  public Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Returns a new model with all four corners at this absolute pixel size. Treatments and edges
   * are kept, and this model is unchanged.
   */
  public ShapeAppearanceModel withCornerSize(float cornerSize) {
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  public ShapeAppearanceModel withCornerSize(CornerSize cornerSize) {
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * The transformer is called once per corner, in the order top left, top right, bottom left,
   * bottom right. Treatments and edges carry over unchanged.
   */
  public ShapeAppearanceModel transformCornerSizes(CornerSizeTransformer transformer) {
    return toBuilder()
        .setTopLeftCornerSize(transformer.apply(getTopLeftCornerSize()))
        .setTopRightCornerSize(transformer.apply(getTopRightCornerSize()))
        .setBottomLeftCornerSize(transformer.apply(getBottomLeftCornerSize()))
        .setBottomRightCornerSize(transformer.apply(getBottomRightCornerSize()))
        .build();
  }

  /**
   * An interface that transforms one {@link CornerSize} to another, used by {@link
   * ShapeAppearanceModel#transformCornerSizes(CornerSizeTransformer)}.
   *
   * @see ShapeAppearanceModel#transformCornerSizes(CornerSizeTransformer)
   */
  public interface CornerSizeTransformer {
    CornerSize apply(CornerSize value);
  }

  /** A builder of {@link ShapeAppearanceModel}. */
  public static final class Builder {
    /**
     * These defaults mirror the public no-arg constructor of ShapeAppearanceModel.
     */
    private CornerTreatment topLeftCorner = ShapeFactory.createDefaultCornerTreatment();
    private CornerTreatment topRightCorner = ShapeFactory.createDefaultCornerTreatment();
    private CornerTreatment bottomRightCorner = ShapeFactory.createDefaultCornerTreatment();
    private CornerTreatment bottomLeftCorner = ShapeFactory.createDefaultCornerTreatment();
    private CornerSize topLeftCornerSize = new AbsoluteCornerSize(0);
    private CornerSize topRightCornerSize = new AbsoluteCornerSize(0);
    private CornerSize bottomRightCornerSize = new AbsoluteCornerSize(0);
    private CornerSize bottomLeftCornerSize = new AbsoluteCornerSize(0);
    private EdgeTreatment topEdge = ShapeFactory.createDefaultEdgeTreatment();
    private EdgeTreatment rightEdge = ShapeFactory.createDefaultEdgeTreatment();
    private EdgeTreatment bottomEdge = ShapeFactory.createDefaultEdgeTreatment();
    private EdgeTreatment leftEdge = ShapeFactory.createDefaultEdgeTreatment();

    public Builder() {
    }

    public Builder(ShapeAppearanceModel other) {
      topLeftCorner = other.topLeftCorner;
      topRightCorner = other.topRightCorner;
      bottomRightCorner = other.bottomRightCorner;
      bottomLeftCorner = other.bottomLeftCorner;
      topLeftCornerSize = other.topLeftCornerSize;
      topRightCornerSize = other.topRightCornerSize;
      bottomRightCornerSize = other.bottomRightCornerSize;
      bottomLeftCornerSize = other.bottomLeftCornerSize;
      topEdge = other.topEdge;
      rightEdge = other.rightEdge;
      bottomEdge = other.bottomEdge;
      leftEdge = other.leftEdge;
    }

    public ShapeAppearanceModel build() {
      return new ShapeAppearanceModel(this);
    }

    /**
     * Sets a {@link CornerSize} that will be used for all corners. The
     * individual corners can be overwritten by using any of the setXCornerSize methods after.
     */
    public Builder setAllCornerSizes(CornerSize cornerSize) {
      // Later per-corner setters override this because each call simply replaces the field.
      return this.setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize);
    }

    /**
     * Sets an absolute size that will be used for all corners. The individual corners can be overwritten
     * by using any of the setXCornerSize methods after.
     */
    public Builder setAllCornerSizes(float cornerSize) {
      return this.setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize);
    }

    /** Sets bottom left corner treatment which also initializes the default corner size. */
    public Builder setBottomLeftCorner(int cornerFamily, CornerSize cornerSize) {
      // Order matters here. Setting the treatment may replace the size with the treatment's own
      // size, so the explicit size is applied afterwards and wins.
      return setBottomLeftCorner(ShapeFactory.createCornerTreatment(cornerFamily))
          .setBottomLeftCornerSize(cornerSize);
    }

    /**
     * Sets bottom left corner treatment. The default corner size will be obtained from the new
     * corner treatment type.
     */
    public Builder setBottomLeftCorner(CornerTreatment bottomLeftCorner) {
      // The treatment is stored first. A rounded or cut treatment then replaces the current size
      // with its own. Any other treatment, or one whose size is exactly -1, leaves the size as it
      // was.
      this.bottomLeftCorner = bottomLeftCorner;
      float bottomLeftCornerSize = treatmentCornerSize(this.bottomLeftCorner);
      if (bottomLeftCornerSize != -1) {
        setBottomLeftCornerSize(bottomLeftCornerSize);
      }
      return this;
    }

    /** Sets absolute bottom left corner size, in pixels. */
    public Builder setBottomLeftCornerSize(float cornerSize) {
      this.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /** Sets bottom left corner size. */
    public Builder setBottomLeftCornerSize(CornerSize cornerSize) {
      this.bottomLeftCornerSize = cornerSize;
      return this;
    }

    /** Sets bottom right corner treatment which also initializes the default corner size. */
    public Builder setBottomRightCorner(int cornerFamily, CornerSize cornerSize) {
      // Same ordering rule as setBottomLeftCorner(int, CornerSize).
      return setBottomRightCorner(ShapeFactory.createCornerTreatment(cornerFamily))
          .setBottomRightCornerSize(cornerSize);
    }

    /**
     * Sets bottom right corner treatment. The default corner size will be obtained from the new
     * corner treatment type.
     */
    public Builder setBottomRightCorner(CornerTreatment bottomRightCorner) {
      // Same size rule as setBottomLeftCorner(CornerTreatment).
      this.bottomRightCorner = bottomRightCorner;
      float bottomRightCornerSize = treatmentCornerSize(this.bottomRightCorner);
      if (bottomRightCornerSize != -1) {
        setBottomRightCornerSize(bottomRightCornerSize);
      }
      return this;
    }

    /** Sets absolute bottom right corner size, in pixels. */
    public Builder setBottomRightCornerSize(float cornerSize) {
      this.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /** Sets bottom right corner size. */
    public Builder setBottomRightCornerSize(CornerSize cornerSize) {
      this.bottomRightCornerSize = cornerSize;
      return this;
    }

    /** Sets top left corner treatment which also initializes the default corner size. */
    public Builder setTopLeftCorner(int cornerFamily, CornerSize cornerSize) {
      // Same ordering rule as setBottomLeftCorner(int, CornerSize).
      return setTopLeftCorner(ShapeFactory.createCornerTreatment(cornerFamily))
          .setTopLeftCornerSize(cornerSize);
    }

    /**
     * Sets top left corner treatment. The default corner size will be obtained from the new
     * corner treatment type.
     */
    public Builder setTopLeftCorner(CornerTreatment topLeftCorner) {
      // Same size rule as setBottomLeftCorner(CornerTreatment).
      this.topLeftCorner = topLeftCorner;
      float topLeftCornerSize = treatmentCornerSize(this.topLeftCorner);
      if (topLeftCornerSize != -1) {
        setTopLeftCornerSize(topLeftCornerSize);
      }
      return this;
    }

    /** Sets absolute top left corner size, in pixels. */
    public Builder setTopLeftCornerSize(float cornerSize) {
      this.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /** Sets top left corner size. */
    public Builder setTopLeftCornerSize(CornerSize cornerSize) {
      this.topLeftCornerSize = cornerSize;
      return this;
    }

    /** Sets top right corner treatment which also initializes the default corner size. */
    public Builder setTopRightCorner(int cornerFamily, CornerSize cornerSize) {
      // Same ordering rule as setBottomLeftCorner(int, CornerSize).
      return setTopRightCorner(ShapeFactory.createCornerTreatment(cornerFamily))
          .setTopRightCornerSize(cornerSize);
    }

    /**
     * Sets top right corner treatment. The default corner size will be obtained from the new
     * corner treatment type.
     */
    public Builder setTopRightCorner(CornerTreatment topRightCorner) {
      // Same size rule as setBottomLeftCorner(CornerTreatment).
      this.topRightCorner = topRightCorner;
      float topRightCornerSize = treatmentCornerSize(this.topRightCorner);
      if (topRightCornerSize != -1) {
        setTopRightCornerSize(topRightCornerSize);
      }
      return this;
    }

    /** Sets absolute top right corner size, in pixels. */
    public Builder setTopRightCornerSize(float cornerSize) {
      this.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /** Sets top right corner size. */
    public Builder setTopRightCornerSize(CornerSize cornerSize) {
      this.topRightCornerSize = cornerSize;
      return this;
    }

    /** Returns the size carried by a rounded or cut corner treatment, or -1 for any other. */
    private static float treatmentCornerSize(CornerTreatment cornerTreatment) {
      if (cornerTreatment instanceof RoundedCornerTreatment) {
        return ShapeFactory.readTreatmentSize(RoundedCornerTreatment.class, cornerTreatment, "radius");
      } else if (cornerTreatment instanceof CutCornerTreatment) {
        return ShapeFactory.readTreatmentSize(CutCornerTreatment.class, cornerTreatment, "size");
      }
      // -1 is the "no size" sentinel that the corner setters check before overwriting a size.
      return -1;
    }
  }
}
