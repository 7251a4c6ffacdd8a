package app.example

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.v_2

/** The example host's screen: a title, a field, a button that opens a dialog fragment, and room for it. */
class ExampleActivity : FragmentActivity() {
    val details = DetailsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Example host" })
            addView(EditText(context).apply { hint = "Name" })
            addView(Button(context).apply {
                id = android.R.id.button1
                text = "Details"
                setOnClickListener { supportFragmentManager.add(details) }
            }, LinearLayout.LayoutParams(300, 120))
            addView(FrameLayout(context), LinearLayout.LayoutParams(-1, 600))
        })
    }

    /** Going back closes the fragment when one is open. */
    @Deprecated("The host handles back itself")
    override fun onBackPressed() {
        if (details.isAdded) supportFragmentManager.remove(details) else super.onBackPressed()
    }
}

/** The dialog fragment the button opens (v_2 is the fragment library's DialogFragment under its shrunk name). */
class DetailsFragment : v_2()
