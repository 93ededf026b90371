// Stand-in for the Layer library's DialogLayer (not served by the registries here): only the
// members MainActivity calls, written from those calls.
package per.goweii.layer.dialog

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** A dialog drawn over the activity's content, on a dimmed background. */
class DialogLayer(private val activity: Activity) {
    private var layoutRes = 0
    private var gravity = 0
    private var dimColor = Color.TRANSPARENT
    private var cancelableOnTouchOutside = true
    private var background: FrameLayout? = null
    private var contentView: View? = null
    internal val bindBlocks = mutableListOf<DialogLayer.() -> Unit>()

    fun setContentView(layoutRes: Int) = apply { this.layoutRes = layoutRes }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    fun setBackgroundDimDefault() = apply { dimColor = Color.argb(153, 0, 0, 0) }

    fun setCancelableOnTouchOutside(cancelable: Boolean) = apply { cancelableOnTouchOutside = cancelable }

    fun <V : View> findViewById(id: Int): V? = contentView?.findViewById(id)

    fun show() {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val layer = FrameLayout(activity)
        layer.setBackgroundColor(dimColor)
        layer.setOnClickListener { if (cancelableOnTouchOutside) dismiss() }
        val content = LayoutInflater.from(activity).inflate(layoutRes, layer, false)
        (content.layoutParams as FrameLayout.LayoutParams).gravity = gravity
        content.isClickable = true
        layer.addView(content)
        root.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        background = layer
        contentView = content
        bindBlocks.forEach { it() }
    }

    /**
     * Removes the layer at once, unlike the Layer library's DialogLayer, which by default plays an
     * exit animation before taking its views off.
     */
    fun dismiss() {
        (background?.parent as? ViewGroup)?.removeView(background)
        background = null
    }
}
