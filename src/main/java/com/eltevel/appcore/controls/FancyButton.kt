/*
 * A horizontal LinearLayout that shows an image next to a label and swaps both to a second image
 * and label when its selected state changes. The constructor reads the FancyButton styleable
 * attributes once and picks the layout from the side attribute. It keeps the normal and selected
 * drawables and strings in fields and shows the normal pair. setSelected later switches between
 * the stored pairs.
 */
package com.eltevel.appcore.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.eltevel.appcore.R
import window.ViewVisibilityUtils

class FancyButton : LinearLayout {
    private val imageView: ImageView
    private val textView: TextView
    private val image: Drawable?
    private val selectedImage: Drawable?
    private val defaultText: String?
    private val selectedText: String?

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FancyButton, 0, 0)

        // A side value of 0 picks the left layout. A missing attribute falls back to 1, so the
        // default layout is used.
        val isLeftSide = styledAttributes.getInt(R.styleable.FancyButton_fancy_side, 1) == 0
        val rootView = View.inflate(context, if (isLeftSide) R.layout.fancy_button_left else R.layout.fancy_button, this)
        gravity = Gravity.CENTER_VERTICAL

        imageView = rootView.findViewById(R.id.fancy_image)!!
        textView = rootView.findViewById(R.id.fancy_text)!!

        image = styledAttributes.getDrawable(R.styleable.FancyButton_fancy_img)
        selectedImage = styledAttributes.getDrawable(R.styleable.FancyButton_fancy_selected_img)

        imageView.setImageDrawable(styledAttributes.getDrawable(R.styleable.FancyButton_fancy_img))

        defaultText = styledAttributes.getString(R.styleable.FancyButton_fancy_text)
        // With no selected text given, the selected label is the same as the normal one.
        selectedText = styledAttributes.getString(R.styleable.FancyButton_fancy_selected_text) ?: defaultText

        with(styledAttributes.getString(R.styleable.FancyButton_fancy_text)) {
            if (!isNullOrEmpty()) {
                textView.setText(this)
            } else {
                // When the text attribute is null or empty, the label view is passed to
                // ViewVisibilityUtils.hide.
                ViewVisibilityUtils.hide(textView)
            }
        }

        // Called only after the last attribute read, because a TypedArray must not be read after
        // recycle.
        styledAttributes.recycle()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val textId : String?
        if (selected) {
            // selectedImage is null when no selected drawable was set, and then the image is
            // cleared.
            imageView.setImageDrawable(selectedImage)
            textId = selectedText
        } else {
            imageView.setImageDrawable(image)
            textId = defaultText
        }
        textView.text = textId
    }

}
