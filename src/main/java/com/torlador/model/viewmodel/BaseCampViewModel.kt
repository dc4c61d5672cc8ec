/*
 * Turns a base-camp API response into screen models while saving its user, favorite mountains and
 * articles to Realm, or rebuilds the same three fields from cached repository data. map fills only
 * the sections present in the response, and buildFromCache and clear reset the fields later.
 */
package com.torlador.model.viewmodel

import com.torlador.model.domain.article.Article
import com.torlador.model.domain.article.ArticleModel
import com.torlador.model.domain.mountain.Mountain
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.domain.user.User
import com.torlador.model.domain.user.UserModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.BaseCampResult
import com.torlador.utility.extensions.swap

import io.realm.Realm

class BaseCampViewModel {

    companion object {
        /**
         * Must run inside a Realm write transaction, since Realm requires one for
         * copyToRealmOrUpdate; any section that is null in the response leaves its field at the
         * default null or empty list.
         */
        @Throws(Exception::class)
        fun map(realm: Realm, response: BaseCampResult): BaseCampViewModel {
            val viewModel = BaseCampViewModel()

            response.user?.let {
                val user = User.map(realm, it)
                realm.copyToRealmOrUpdate(user)

                viewModel.currentUser = user.toMappedViewModel()
            }

            // Runs after the user step, so a user from this same response is already written when
            // the current user is looked up below.
            response.favorites?.points?.let {
                val favorites = Mountain.map(realm, it)
                RepositoryProvider.user.currentUser(realm)?.let { user ->
                    user.favoriteLocations.swap(favorites)
                    realm.copyToRealmOrUpdate(user)
                }

                realm.copyToRealmOrUpdate(favorites)
                viewModel.favorites = favorites.map { mountain -> mountain.toMappedViewModel() }.toMutableList()
            }

            response.articles?.let {
                val articles = Article.map(realm, it)
                realm.copyToRealmOrUpdate(articles)

                viewModel.articles = articles.map { article -> article.toMappedViewModel() }.toMutableList()
            }

            return viewModel
        }
    }

    var currentUser: UserModel? = null
    var favorites = mutableListOf<MountainModel>()
    var articles = mutableListOf<ArticleModel>()

    fun hasFavorites(): Boolean {
        return favorites.isNotEmpty()
    }

    /**
     * Picks two random cached articles, or fewer when the cache holds fewer; favorites stay empty
     * when there is no current user.
     */
    fun buildFromCache() {
        currentUser = RepositoryProvider.user.currentUserViewModel()
        favorites = currentUser?.favoriteLocations?.toMutableList() ?: mutableListOf()
        articles = RepositoryProvider.article.viewModels()
            .shuffled()
            .take(2)
            .toMutableList()
    }

    fun clear() {
        currentUser = null
        articles.clear()
        favorites.clear()
    }
}
