// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_static_web
// (import kotlinx.android.synthetic.main.activity_static_web.*): the compiler plugin that generated
// them is gone from current Kotlin. Each id that StaticWebActivity.kt uses, looked up with
// findViewById.
package kotlinx.android.synthetic.main.activity_static_web

import android.app.Activity
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R
import com.pdfview.PDFView

/**
 * Each read searches anew, where the plugin cached views.
 */
val Activity.pdfView: PDFView get() = findViewById(R.id.pdfView)
val Activity.staticheaderLL: ConstraintLayout get() = findViewById(R.id.staticheaderLL)
val Activity.webview: WebView get() = findViewById(R.id.webview)
