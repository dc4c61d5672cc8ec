/*
 * Holds what a mountain screen shows; buildFromCache fills it from the repository caches and clear
 * resets the user and articles.
 */
package com.torlador.model.viewmodel

import com.torlador.model.domain.article.ArticleModel
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.domain.user.UserModel
import com.torlador.model.provider.RepositoryProvider

class MountainViewModel {
    var currentUser: UserModel? = null
    var mountain: MountainModel
    var articles: MutableList<ArticleModel>

    init {
        mountain = MountainModel()
        articles = mutableListOf()
    }

    fun clear() {
        currentUser = null
        articles.clear()
    }

    fun buildFromCache(id: Long) {
        currentUser = RepositoryProvider.user.currentUserViewModel()
        // If no mountain is cached under this id, a new MountainModel is used instead, so mountain
        // is never null.
        mountain = RepositoryProvider.mountain.viewModelWithId(id) ?: MountainModel()
        // Picks two cached articles at random, or fewer if fewer are cached.
        articles = RepositoryProvider.article.viewModels().shuffled().take(2).toMutableList()
    }
}
