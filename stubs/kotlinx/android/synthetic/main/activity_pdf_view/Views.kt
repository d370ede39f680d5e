// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_pdf_view (import
// kotlinx.android.synthetic.main.activity_pdf_view.*): the compiler plugin that generated them is
// gone from current Kotlin. Each id that PdfViewActivity.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_pdf_view

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R
import com.pdfview.PDFView

/**
 * Every read searches again; the plugin cached views instead.
 */
val Activity.pdfViewPager: PDFView get() = findViewById(R.id.pdfViewPager)
val Activity.staticheaderLL: ConstraintLayout get() = findViewById(R.id.staticheaderLL)
