/*
 * Binds an already inflated item view to its generated data-binding class; the !! throws if the
 * view has no binding.
 */
package online.landanor.app.ui.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T: ViewDataBinding>(view: View): RecyclerView.ViewHolder(view) {
    val binding = DataBindingUtil.bind<T>(view)!!
}
