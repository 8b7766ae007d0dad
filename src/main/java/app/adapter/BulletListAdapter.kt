/*
 * Shows each string as one full-width row of a plain TextView made in code, with no layout file;
 * the list is fixed when the adapter is built.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each line of [items] as one bulleted row.
 */
class BulletListAdapter(private val items: List<String>) :
    RecyclerView.Adapter<BulletListAdapter.BulletViewHolder>() {

    class BulletViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder =
        BulletViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        // Adds the bullet and a space in front, so "Call support" shows as "• Call support".
        holder.textView.text = "\u2022 " + items[position]
    }
}
