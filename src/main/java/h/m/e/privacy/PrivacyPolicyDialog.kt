/*
 * Shows a centered consent dialog whose body text holds two tappable links that open pages in
 * WebViewActivity. show inflates the layout, fills the text through setPrivacyText and wires the
 * buttons. The caller's listener decides what accepting does, while cancelling or declining
 * finishes the host Activity, so the context must be an Activity.
 */
package h.m.e.privacy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallefen.webview.WebViewActivity
import com.dallefen.wolegou.R
import androidx.appcompat.app.AlertDialog

class PrivacyPolicyDialog(val context: Context, val positiveClickListener: PositiveClickListener) {
    /**
     * Defaults to false so a tap outside does not dismiss the dialog, and the setter returns this
     * so it can be chained before show.
     */
    private var canceledOnTouchOutside: Boolean = false

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): PrivacyPolicyDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun setPrivacyText(contentTv: TextView) {
        val content = context.getString(R.string.privacy_policy_content2)
        val contentSpan = SpannableStringBuilder(content)

        val clickPrivacy: ClickableSpan = object : ClickableSpan() { // 隐私政策链接
            override fun onClick(widget: View) {
                context?.run {
                    WebViewActivity.companion.start(context, "隐私政策", "https://web.example/#/agreement?title=隐私政策&code=privacy")
                }
            }

            @SuppressLint("NewApi")
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.color_226af9)
                ds.isUnderlineText = false
            }
        }

        val clickUser: ClickableSpan = object : ClickableSpan() { // 用户协议链接
            override fun onClick(v: View) {
                context?.run {
                    WebViewActivity.companion.start(context, "用户协议", "https://web.example/#/agreement?from=app")
                }
            }

            @SuppressLint("NewApi")
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.color_226af9)
                ds.isUnderlineText = false
            }
        }

        // These are fixed character offsets into the string resource, with an exclusive end: the
        // user-agreement link covers characters 5 to 10 and the privacy link 12 to 17. Changing
        // that text means updating these numbers, and an end past its length makes setSpan throw.
        contentSpan.setSpan(clickUser, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentSpan.setSpan(clickPrivacy, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the spans would be drawn but never receive taps, and the
        // transparent highlight hides the tap background.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        contentTv.highlightColor = Color.parseColor("#00000000")
        contentTv.text = contentSpan
    }

    interface PositiveClickListener {
        fun onPositiveClick(dialog: AlertDialog)
    }

    fun show() {
        val dialog = AlertDialog.Builder(context).create()
        dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside)
        // A back press, or an outside tap when that is enabled, cancels the dialog and also
        // finishes the Activity.
        dialog.setOnCancelListener { (context as Activity).finish() }

        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null)
        val titleTv = contentView.findViewById<TextView>(R.id.privacy_title)!!
        titleTv.setText(R.string.privacy_policy_title)
        val contentTv = contentView.findViewById<TextView>(R.id.privacy_content)!!
        setPrivacyText(contentTv)
        val sureTv = contentView.findViewById<View>(R.id.sure_tv)!!
        // The dialog is passed on without being dismissed, so the listener has to close it.
        sureTv.setOnClickListener { positiveClickListener?.onPositiveClick(dialog) }
        val cancelTv = contentView.findViewById<View>(R.id.cancel_tv)!!
        cancelTv.setOnClickListener {
            dialog.dismiss()
            (context as Activity).finish()
        }

        dialog.setView(contentView)
        dialog.show()

        // Sizes the window to its content and makes its background transparent so that only the
        // inflated layout shows.
        val window = dialog.window
        window?.run {
            setWindowAnimations(R.style.base_dialog_anim)
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
