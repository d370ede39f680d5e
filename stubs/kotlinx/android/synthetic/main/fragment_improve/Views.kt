// Stand-in for the Kotlin Android Extensions view properties of R.layout.fragment_improve (import
// kotlinx.android.synthetic.main.fragment_improve.*): the compiler plugin that generated them is
// gone from current Kotlin. Each id that ImproveFragment.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_improve

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * These throw IllegalStateException through requireView whenever the fragment has no view, where
 * the plugin's properties returned null; each read also searches instead of caching.
 */
val Fragment.backIV: ImageView get() = requireView().findViewById(R.id.backIV)
val Fragment.button_layout_container: LinearLayout get() = requireView().findViewById(R.id.button_layout_container)
val Fragment.closeTV: TextView get() = requireView().findViewById(R.id.closeTV)
val Fragment.dealer_list_view: RecyclerView get() = requireView().findViewById(R.id.dealer_list_view)
val Fragment.dialog_button_layout: LinearLayout get() = requireView().findViewById(R.id.dialog_button_layout)
val Fragment.dialog_show_btn: MaterialButton get() = requireView().findViewById(R.id.dialog_show_btn)
val Fragment.improvementsRV: RecyclerView get() = requireView().findViewById(R.id.improvementsRV)
val Fragment.list_info_layout: RelativeLayout get() = requireView().findViewById(R.id.list_info_layout)
val Fragment.list_layout_container: LinearLayout get() = requireView().findViewById(R.id.list_layout_container)
val Fragment.logo_title: TextView get() = requireView().findViewById(R.id.logo_title)
val Fragment.open_chat_btn: CardView get() = requireView().findViewById(R.id.open_chat_btn)
val Fragment.open_dealer_btn: CardView get() = requireView().findViewById(R.id.open_dealer_btn)
val Fragment.open_wx_chat_btn: MaterialButton get() = requireView().findViewById(R.id.open_wx_chat_btn)
