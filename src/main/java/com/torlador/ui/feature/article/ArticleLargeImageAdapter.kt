/*
 * Shows a list of articles as large image rows and turns taps on those rows into a stream of
 * article ids. RecyclerView asks the adapter for a count and for views. onBindViewHolder hands
 * each model to ArticleLargeViewHolder, which fills the title, the sponsored label and a cropped,
 * rounded image loaded by Glide. It then routes the row's clicks into one PublishSubject, which
 * callers read through articleItemClickEvent.
 */
package com.torlador.ui.feature.article

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.article.ArticleModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemArticleLargeImageBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ArticleLargeImageAdapter(private val hasContent : Boolean, private val articles : List<ArticleModel>) : RecyclerView.Adapter<ArticleLargeImageAdapter.ArticleLargeViewHolder>(){


    /**
     * The layout id lives in the companion, so every instance of this adapter shares one value,
     * used both to inflate rows and as the view type.
     */
    companion object : LayoutIdentifiable {
        @LayoutRes
        override var layoutId : Int = R.layout.item_article_large_image
    }

    /**
     * Carries the id of each tapped article; as a PublishSubject it passes on only taps made after
     * a caller subscribes.
     */
    private val itemClickSubject : PublishSubject<Long> = PublishSubject.create()

    /**
     * Typed as Observable so callers can listen but cannot push ids of their own.
     */
    internal fun articleItemClickEvent() : Observable<Long> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleLargeViewHolder {
        return ArticleLargeViewHolder(ItemArticleLargeImageBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId,parent,false)))
    }

    override fun onBindViewHolder(holder: ArticleLargeViewHolder, position: Int) {
        val model = articles[position]
        holder.bind(model)
        // The map captures this position's model, so a tap on the row emits that article's id, for
        // example 42 for an article whose id is 42.
        holder.binding.root
            .clicks().map { model.id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemClickSubject)
    }

    /**
     * Every position reports the same type, so all rows share one pool of holders.
     */
    override fun getItemViewType(position: Int): Int = layoutId
    /**
     * When hasContent is false the list shows no rows even if articles is not empty.
     */
    override fun getItemCount(): Int = if(hasContent) articles.size else 0


    class ArticleLargeViewHolder(internal val binding: ItemArticleLargeImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(article: ArticleModel){
            // GONE rather than INVISIBLE, so a row that is not sponsored leaves no space for the
            // label.
            binding.itemArticleLargeSponsored.visibility = if(article.sponsored) View.VISIBLE else View.GONE
            binding.itemArticleLargeTitle.text = article.displayTitle()
            // This cancels any load still pending for this recycled view, so an earlier
            // article's image cannot arrive after this one. A row with no image is left empty.
            Glide.with(binding.itemArticleLargeImage).clear(binding.itemArticleLargeImage)
            // TextUtils.isEmpty is true for a null url and for an empty one, so either case skips
            // the load.
            if(!TextUtils.isEmpty(article.imageUrl)){
                // MultiTransformation runs CenterCrop first and then the rounding, so the picture
                // fills the view before all four corners get the regular button radius with zero
                // margin.
                val target : Transformation<Bitmap> = CenterCrop().let {
                    RoundedCornersTransformation(
                        itemView.resources.getDimensionPixelSize(
                            R.dimen.button_corner_radius_regular),0,
                        RoundedCornersTransformation.CornerType.ALL)
                        .let {rounded ->
                            MultiTransformation(it, rounded)}
                }
                Glide.with(binding.itemArticleLargeImage)
                    .load(article.imageUrl)
                    .transform(target)
                    .into(binding.itemArticleLargeImage)

            }
        }
    }
}
