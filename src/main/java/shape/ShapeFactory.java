package shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.lang.reflect.Field;

/**
 * Makes the corner and edge treatments ShapeAppearanceModel starts from, and reads the size a
 * rounded or cut treatment was made with (Material keeps that field to its own package).
 */
final class ShapeFactory {
    /** The corner family of a cut corner; every other family is rounded. */
    private static final int CORNER_FAMILY_CUT = 1;

    private ShapeFactory() {
    }

    static CornerTreatment createDefaultCornerTreatment() {
        return new RoundedCornerTreatment();
    }

    static EdgeTreatment createDefaultEdgeTreatment() {
        return new EdgeTreatment();
    }

    static CornerTreatment createCornerTreatment(int cornerFamily) {
        // Every family other than cut, unknown values included, gives a rounded corner.
        return cornerFamily == CORNER_FAMILY_CUT ? new CutCornerTreatment() : createDefaultCornerTreatment();
    }

    /** Returns -1, the "no size" value, when the field can't be read. */
    static float readTreatmentSize(Class<? extends CornerTreatment> owner, CornerTreatment treatment, String fieldName) {
        try {
            Field field = owner.getDeclaredField(fieldName);
            // The field isn't public, so access has to be forced before it can be read.
            field.setAccessible(true);
            return field.getFloat(treatment);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }
}
