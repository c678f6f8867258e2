/*
 * Drives a RecyclerView of tags that can be narrowed by typed text, with a placeholder row for
 * creating a new tag. The filter matches a case-insensitive substring against filteredTags, the
 * master copy taken at construction, and rewrites dataList, the displayed list. It puts the
 * renamed placeholder first when no exact name match exists. Each row's viewType selects an
 * existing-tag item or the add-new item, and clicks report the tag at that position to
 * TagActionListener. removeTag drops a tag from both lists.
 */
package com.raltevo.android.vhbuildertools.tagging

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.TaggingAddNewItemBinding
import com.raltevo.android.vhbuildertools.bindings.TaggingListItemBinding
import com.elvevo.app.models.response.Interface515Response.Tag
import java.util.ArrayList
import java.util.Locale

class TagListAdapter(
    val dataList: MutableList<Tag>,
    val emptyTag: Tag,
    private val listener: TagActionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Master copy. Filtering always starts from this and never from dataList, so clearing dataList
     * in publishResults loses nothing. It has its own lock because performFiltering runs off the
     * main thread.
     */
    private val filteredTags = ArrayList(dataList)
    private val existingTagViewType = 0
    private val newTagViewType = 1

    /** All the tags the list was built with (unfiltered): the same list as dataList. */
    val tags: List<Tag>
        get() = dataList

    class TagViewHolder(val binding: TaggingListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class NewTagViewHolder(val binding: TaggingAddNewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface TagActionListener {
        fun onTagSelected(tag: Tag)
        fun onTagDeleted(tag: Tag)
        fun onNewTagRequested(tag: Tag)
    }

    val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = ArrayList<Tag>()
            // Snapshot under the lock so a concurrent removeTag cannot change the list mid-scan.
            val source = synchronized(filteredTags) { ArrayList(filteredTags) }
            if (constraint.isNullOrEmpty()) {
                filteredList.addAll(source)
            } else {
                // Trimmed and lowercased, so typing "Food " matches a tag named "seafood".
                val filterPattern = constraint.toString().trim().lowercase(Locale.ROOT)
                for (item in source) {
                    if (item.name.lowercase(Locale.ROOT).contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values is ArrayList<*>) {
                dataList.clear()
                setEmptyTagName(constraint)
                if ((results.values as ArrayList<*>).isEmpty()) {
                    dataList.add(emptyTag)
                } else {
                    // An exact, case-sensitive comparison. Typing "food" with a tag "Food" keeps
                    // "Food" in the results and also adds the placeholder "food" ahead of it.
                    if (!constraint.isNullOrEmpty() && !(results.values as ArrayList<Tag>).any { tag -> tag.name == constraint }) {
                        dataList.add(emptyTag)
                    }
                    dataList.addAll(results.values as ArrayList<Tag>)
                }
                notifyDataSetChanged()
            }
        }
    }

    private fun getTagViewType(position: Int): Int {
        return dataList[position].viewType
    }

    private fun createNewTagText(constraint: CharSequence?): Spannable {
        val str = "\u05d4\u05d5\u05e1\u05e4\u05ea \u05d7\u05d3\u05e9 $constraint"
        val sb = SpannableStringBuilder(str)
        sb.setSpan(StyleSpan(Typeface.BOLD), 10, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return sb
    }


    private fun bindNewTagViewHolder(holder: NewTagViewHolder, position: Int) {

        // Shows the name set by the most recent publishResults.
        holder.binding.titleText.text = createNewTagText(emptyTag.name)

        holder.binding.rootLayout.setOnClickListener {
            // Uses the position captured when the row was bound.
            onNewTagClick(position = position, view = it)
        }
    }

    private fun onNewTagClick(position: Int, view: View) {
        listener.onNewTagRequested(
            tag = getTag(position = position),
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun bindTagViewHolder(holder: TagViewHolder, position: Int) {
        holder.binding.tagItem = getTag(position = position)
        holder.binding.executePendingBindings()

        holder.binding.container.setOnClickListener {
            onTagClick(position = position, view = it)
        }

        holder.binding.icon.setOnClickListener {
            onTagDeleteClick(position = position, view = it)
        }
    }


    private fun onTagClick(position: Int, view: View) {
        listener.onTagSelected(
            tag = getTag(position = position)
        )
        // After a selection, every tag's isRemoveTag flag is cleared and the whole list rebinds.
        dataList.forEach { it.isRemoveTag = false }
        notifyDataSetChanged()

    }

    private fun onTagDeleteClick(position: Int, view: View) {
        getTag(position = position).apply {
            // Only the flag changes here; the tag leaves the lists when removeTag is called.
            isRemoveTag = false
        }.also {
            listener.onTagDeleted(tag = it)
        }
    }




    private fun setEmptyTagName(constraint: CharSequence?) {
        emptyTag.name = constraint.toString()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // viewType 0 binds an existing tag, and any other value binds the add-new row.
        when (getTagViewType(position)) {
            existingTagViewType -> bindTagViewHolder(holder = holder as TagViewHolder, position)
            else -> bindNewTagViewHolder(holder = holder as NewTagViewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            existingTagViewType -> {
                val binding = TaggingListItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                TagViewHolder(binding = binding)
            }

            else -> {
                val binding = TaggingAddNewItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                NewTagViewHolder(binding = binding)
            }
        }
    }

    fun getTag(position: Int) = dataList[position]

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Any non-zero viewType collapses to newTagViewType, so onCreateViewHolder only ever sees two
     * types.
     */
    override fun getItemViewType(position: Int) = when (getTagViewType(position)) {
        existingTagViewType -> {
            existingTagViewType
        }

        else -> {
            newTagViewType
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeTag(tag: Tag) {
        // Removed from both lists so the next filter pass does not bring it back.
        dataList.remove(tag)
        synchronized(filteredTags) { filteredTags.remove(tag) }
        notifyDataSetChanged()
    }
}
