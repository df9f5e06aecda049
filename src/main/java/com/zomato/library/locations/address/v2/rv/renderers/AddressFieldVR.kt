/*
 * Renders one address field row. createViewHolder inflates the row and gives each holder its own
 * AddressFieldViewModel, built on the shared interaction. bindView points that view model at the
 * item and copies the label, hint and text into the views. The holder's listeners go through the
 * view model: typing writes the text into the bound field and reports it, and gaining focus
 * reports the field's id and stored text.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** An address field: its label and an input whose text goes back to the field and to [interaction]. */
class AddressFieldVR(
    private val interaction: AddressFieldViewModel.Interaction,
    private val context: Context,
) : DataRenderer<AddressField, AddressFieldVR.AddressFieldVH>(AddressField::class.java) {

    /**
     * The listeners read the field through viewModel at event time, so they act on whichever item
     * was bound last; before the first bind the field is null and they do nothing.
     */
    class AddressFieldVH(view: View, interaction: AddressFieldViewModel.Interaction) : RecyclerView.ViewHolder(view) {
        val viewModel = AddressFieldViewModel(interaction)
        val title: TextView = view.findViewById(R.id.title)
        val editText: EditText = view.findViewById(R.id.edit_text)

        init {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val field = viewModel.field ?: return
                    val text = s?.toString().orEmpty()
                    // Stops when the text equals what the field already holds. bindView's setText
                    // also fires this watcher, and without the check a rebind would be reported as
                    // an edit; e.g. a field holding "Flat 4B" rebinds silently.
                    if (text == field.text.orEmpty()) return
                    // The item is written before the interaction hears of it, so anything reading
                    // the item during the callback sees the new text.
                    field.text = text
                    viewModel.interaction.onFieldEditRequested(field.id, text)
                }
            })
            editText.setOnFocusChangeListener { _, hasFocus ->
                val field = viewModel.field
                // Only gaining focus is reported, with the stored text (empty when null); losing
                // focus sends nothing.
                if (hasFocus && field != null) viewModel.interaction.onFieldFocusRequested(field.id, field.text.orEmpty())
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): AddressFieldVH =
        AddressFieldVH(LayoutInflater.from(context).inflate(R.layout.item_address_field, parent, false), interaction)

    override fun bindView(item: AddressField, holder: AddressFieldVH?) {
        holder ?: return
        // Set first: the watcher compares against viewModel.field, so setText below is checked
        // against this item, not the recycled row's previous one.
        holder.viewModel.setItem(item)
        holder.title.text = item.title
        holder.title.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.editText.hint = item.placeholder
        // Replaces the text only when it differs, so a rebind during typing does not reset the
        // cursor.
        if (holder.editText.text.toString() != item.text.orEmpty()) holder.editText.setText(item.text)
    }
}
