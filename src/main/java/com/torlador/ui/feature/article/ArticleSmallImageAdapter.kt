/*
 * Shows a list of articles as small image rows and turns taps on those rows into a stream of
 * article ids. Each bind fills the title, the sponsored label and a Glide-loaded image with
 * rounded corners. It then sends the bound model's id for each click into one PublishSubject,
 * which callers read through articleItemClickEvent.
 */
package com.torlador.ui.feature.article

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.article.ArticleModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemArticleSmallImageBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ArticleSmallImageAdapter(private val hasContent : Boolean, private val articles : List<ArticleModel>) : RecyclerView.Adapter<ArticleSmallImageAdapter.ArticleViewHolder>(){


    /**
     * Kept in the companion, so all instances share one layout id, used both to inflate rows and
     * as the single view type.
     */
    companion object : LayoutIdentifiable {
        @LayoutRes
        override var layoutId : Int = R.layout.item_article_small_image
    }

    /**
     * Carries tapped article ids, and passes on only taps made after a caller subscribes.
     */
    private val itemClickSubject : PublishSubject<Long> = PublishSubject.create()

    /**
     * Exposed as Observable so callers cannot emit ids themselves.
     */
    internal fun articleItemClickEvent() : Observable<Long> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        return ArticleViewHolder(ItemArticleSmallImageBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId,parent,false)))
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val model = articles[position]
        holder.bind(model)
        // Each click is mapped to the id of the model captured at this bind.
        holder.binding.root
            .clicks().map { model.id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemClickSubject)
    }

    override fun getItemViewType(position: Int): Int = layoutId

    /**
     * With hasContent false no rows appear, whatever articles holds.
     */
    override fun getItemCount(): Int = if(hasContent) articles.size else 0


    class ArticleViewHolder(internal val binding: ItemArticleSmallImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(article: ArticleModel){
            // GONE removes the label's space entirely for rows that are not sponsored.
            binding.itemArticleSponsored.visibility = if(article.sponsored) View.VISIBLE else View.GONE
            binding.itemArticleTitle.text = article.displayTitle()
            // This cancels a pending load for this recycled view first, so a stale image
            // cannot replace the new one. A row with no image is left empty.
            Glide.with(binding.itemArticleImage).clear(binding.itemArticleImage)
            // A null or empty url both count as empty here, so no load starts.
            if(!TextUtils.isEmpty(article.imageUrl)){
                // Only the corners are rounded, at the regular button radius with zero margin;
                // unlike the large rows, no CenterCrop runs first.
                val target =
                    RoundedCornersTransformation(
                        itemView.resources.getDimensionPixelSize(
                            R.dimen.button_corner_radius_regular),0,
                        RoundedCornersTransformation.CornerType.ALL)

                Glide.with(binding.itemArticleImage)
                    .load(article.imageUrl)
                    .transform(target)
                    .into(binding.itemArticleImage)
            }
        }
    }
}
