/*
 * Backs a RecyclerView list of checkable fields, each row showing a label, a count in parentheses
 * and a checkbox. Selection lives in the isChecked flags of the FieldView objects passed in, so
 * those objects change in place. A checkbox click goes from FieldHolder to the adapter's shared
 * listener. That listener copies the box's state into the field at that position, then sends all
 * checked fields to the registered OnSelectItemWidgetListener.
 */
package com.belvibex.verticals.base.widgets.v2.parts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvibex.verticals.cars.databinding.FieldCarsBinding
import com.belvibex.verticals.cars.search.view.fragments.FieldView

class MultipleFieldsAdapter(fields: List<FieldView>) :
    RecyclerView.Adapter<MultipleFieldsAdapter.FieldHolder>() {

   private var onSelectItemWidgetListener : OnSelectItemWidgetListener? = null
   private var mFieldList: MutableList<FieldView>

    init {
        // Copies the list but not the FieldView objects, so checking a row also changes the
        // caller's objects.
        this.mFieldList = fields.toMutableList()
    }

    private val listener = object : MultipleFieldHolderListener {
        override fun onClick(fieldHolder: FieldHolder, adapterPosition: Int) {
            // A CheckBox toggles itself before its click listener runs, so isChecked is already
            // the new state here.
            if(fieldHolder.binding.checkBox.isChecked) {
                addTouchedItem(mFieldList[adapterPosition])
            } else {
               removeTouchedItem(mFieldList[adapterPosition])
            }
            // Sends every checked field, not just the clicked one.
            onSelectItemWidgetListener?.let {
                it.onSelectItem(getSelectedItems())
            }
        }
    }

    private fun addTouchedItem(field: FieldView) {
        field.isChecked = true

    }
    private fun removeTouchedItem(field: FieldView) {
        field.isChecked = false
    }

    fun clearAllCheckedItems() {
        mFieldList.forEach { it.isChecked = false }
        // Redraws all rows so the boxes match the cleared flags; no selection callback fires.
        notifyDataSetChanged()

    }

    override
    fun getItemCount(): Int {
        return mFieldList.size
    }

    fun getSelectedItems() : List<FieldView> {
        return mFieldList.filter { it.isChecked }
    }

    override fun onBindViewHolder(holder: FieldHolder, position: Int) {
        holder.bind(mFieldList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldHolder =
        FieldHolder(parent, listener)


    fun setOnSelectItemPartTypeListener(onSelectItemWidgetListener: OnSelectItemWidgetListener) {
        this.onSelectItemWidgetListener = onSelectItemWidgetListener
    }


    class FieldHolder(val binding: FieldCarsBinding, val listener: MultipleFieldHolderListener) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        lateinit var field: FieldView

        fun bind(field: FieldView): FieldHolder {
            binding.title.text = field.label
            // For example, a count of 12 shows as "(12)".
            binding.count.text = "(" + field.count + ")"
            binding.checkBox.isChecked = field.isChecked
            this.field = field
            return this
        }

        init {
            binding.checkBox.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            listener.onClick(this, adapterPosition)
        }

        companion object {
            /**
             * Lets onCreateViewHolder call FieldHolder(parent, listener) like a constructor,
             * inflating the row without attaching it to parent.
             */
            operator fun invoke(parent: ViewGroup, listener: MultipleFieldHolderListener): FieldHolder {
                val binding = FieldCarsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return FieldHolder(binding, listener)
            }
        }
    }
}
