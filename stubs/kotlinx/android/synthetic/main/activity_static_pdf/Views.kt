// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_static_pdf
// (import kotlinx.android.synthetic.main.activity_static_pdf.*): the compiler plugin that generated
// them is gone from current Kotlin. Each id that StaticPDFActivity.kt uses, looked up with
// findViewById.
package kotlinx.android.synthetic.main.activity_static_pdf

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R
import com.pdfview.PDFView

/**
 * Searched on each read; the plugin cached views.
 */
val Activity.pdfView: PDFView get() = findViewById(R.id.pdfView)
val Activity.staticheaderLL: ConstraintLayout get() = findViewById(R.id.staticheaderLL)
