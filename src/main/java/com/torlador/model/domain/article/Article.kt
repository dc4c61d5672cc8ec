/*
 * Defines the stored article record and its two conversions: the companion builds or updates
 * records from API results, and each record copies itself into a plain ArticleModel. List mapping
 * calls the single mapping per item, which finds or creates the record by id and overwrites its
 * fields, so it needs a Realm open for writing.
 */
package com.torlador.model.domain.article

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.ArticleResult

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Article : RealmObject(), ViewModelMappable<ArticleModel> {

    @PrimaryKey
    var id: Long = 0

    var title: String = ""

    var slug: String = ""

    var postUrl: String = ""

    var imageUrl: String = ""

    var shareUrl: String = ""

    var shortText: String = ""

    var sponsored: Boolean = false

    var postDate: Date = Date()

    /**
     * Options are ignored; copying every field gives a plain object that does not depend on the
     * Realm.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): ArticleModel = ArticleModel().also {
        it.id = id
        it.title = title
        it.slug = slug
        it.postUrl = postUrl
        it.imageUrl = imageUrl
        it.shareUrl = shareUrl
        it.shortText = shortText
        it.sponsored = sponsored
        it.postDate = postDate
    }

    companion object : DatabaseMappable<Article, ArticleResult, Long> {

        override fun map(realm: Realm, responses: List<ArticleResult>): RealmList<Article> {
            return responses.mapTo(RealmList()) {
                map(realm, it)
            }
        }

        override fun map(realm: Realm, response: ArticleResult): Article {
            val article: Article = RepositoryProvider.article.findOrCreate<Article>(realm, response.id)

            // Missing text fields become empty strings and a missing sponsored flag becomes false.
            article.title = response.title ?: ""
            article.slug = response.slug ?: ""
            article.postUrl = response.postUrl ?: ""
            article.imageUrl = response.imageUrl ?: ""
            article.shareUrl = response.shareUrl ?: ""
            article.shortText = response.shortText ?: ""
            article.sponsored = response.sponsored ?: false

            article.postDate = response.postDate

            return article
        }
    }
}
