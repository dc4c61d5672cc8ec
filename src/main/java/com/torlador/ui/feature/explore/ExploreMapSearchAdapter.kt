package com.torlador.ui.feature.explore

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.viewmodel.search.SearchViewModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSearchResultsBinding
import com.torlador.ui.feature.search.SearchViewHolder
import com.torlador.ui.model.LayoutIdentifiable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shows every result with one layout. While hasContent is false the item count is 0, whatever the
 * results hold.
 */
class ExploreMapSearchAdapter(
	private val hasContent: Boolean, private val results: SearchViewModel
) : RecyclerView.Adapter<SearchViewHolder>() {

	companion object : LayoutIdentifiable {
		/**
		 * Lives in the companion, so every adapter instance shares it. Reassigning it changes the
		 * layout for all of them.
		 */
		override var layoutId: Int = R.layout.item_search_results
	}

	/**
	 * A PublishSubject forwards only clicks made after a subscriber attaches, so earlier clicks
	 * are dropped.
	 */
	private val searchResultItemClickSubject = PublishSubject.create<Long>()
	internal fun searchResultItemClickEvent(): Observable<Long> = searchResultItemClickSubject

	/**
	 * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
	 * an item.
	 * <p>
	 * This new ViewHolder should be constructed with a new View that can represent the items
	 * of the given type. You can either create a new View manually or inflate it from an XML
	 * layout file.
	 * <p>
	 * The new ViewHolder will be used to display items of the adapter using
	 * [.onBindViewHolder]. Since it will be re-used to display
	 * different items in the data set, it is a good idea to cache references to sub views of
	 * the View to avoid unnecessary [findViewById] calls.
	 *
	 * @param parent The ViewGroup into which the new View will be added after it is bound to
	 * an adapter position.
	 * @param viewType The view type of the new View.
	 *
	 * @return A new ViewHolder that holds a View of the given view type.
	 * @see .getItemViewType
	 * @see .onBindViewHolder
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchViewHolder(
		ItemSearchResultsBinding.bind(
			LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
		)
	)

	/**
	 * Called by RecyclerView to display the data at the specified position. This method
	 * should update the contents of the [ViewHolder.itemView] to reflect the item at
	 * the given position.
	 * <p>
	 * Note that unlike [android.widget.ListView], RecyclerView will not call this method
	 * again if the position of the item changes in the data set unless the item
	 * itself is invalidated or the new position cannot be determined. For this reason, you
	 * should only use the `position` parameter while acquiring the related data item
	 * inside this method and should not keep a copy of it. If you need the position of an item
	 * later on (e.g. in a click listener), use [ViewHolder.getBindingAdapterPosition]
	 * which
	 * will have the updated adapter position.
	 */
	override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
		// Every entry in locations must be a MountainModel. Any other type here throws
		// ClassCastException.
		val location = results.locations[position] as MountainModel
		// The unit type is read at bind time, so a unit change shows only after a rebind.
		holder.bind(location, UnitType.current())

		// Each click emits the Id captured at bind time, delivered on the main thread into the
		// shared click subject.
		holder.binding.root.clicks().map { location.id }
			.observeOn(AndroidSchedulers.mainThread()).subscribe(searchResultItemClickSubject)
	}

	/**
	 * Returns the total number of items in the data set held by the adapter.
	 * @return The total number of items in this adapter.
	 */
	override fun getItemCount() = if (hasContent) results.size else 0

	/**
	 * The layout Id doubles as the only view type. onCreateViewHolder ignores viewType and always
	 * inflates layoutId.
	 */
	override fun getItemViewType(position: Int) = layoutId
}
