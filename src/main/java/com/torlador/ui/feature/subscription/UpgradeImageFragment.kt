/*
 * Shows one page of the upgrade carousel: a shared background image with rounded corners and the
 * content image of one item. newInstance stores the page position in the arguments, onViewCreated
 * passes it to the view model, and the view model publishes the matching item through LiveData.
 * The observer renders that item with Glide. The observer is tied to the view lifecycle, so it
 * only touches the binding while the view exists.
 */
package com.torlador.ui.feature.subscription

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.torlador.ui.R
import com.torlador.ui.base.BaseFragment
import com.torlador.ui.databinding.FragmentUpgradeItemBinding
import com.torlador.ui.extension.getDrawableX
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class UpgradeImageFragment : BaseFragment(R.layout.fragment_upgrade_item) {

    override val screenId: String = ""

    private val binding: FragmentUpgradeItemBinding by FragmentViewBindingDelegate(
        FragmentUpgradeItemBinding::class.java,
        this,
    )

    private val viewModel: UpgradeImageFragmentViewModel by viewModels()

    /**
     * Runs for each item the view model emits. Every page gets the same background drawable, and
     * only the content image changes with item.image.
     */
    private val itemObserver =
        Observer<UpgradeItem> { item ->
            val boundedCornersTransformation =
                RoundedCornersTransformation(
                    resources.getDimensionPixelSize(R.dimen.card_corner_radius_large),
                    0,
                    RoundedCornersTransformation.CornerType.ALL,
                )

            // MultiTransformation applies its steps in order. The bitmap is first center-cropped
            // to fit the view, then rounded, so the rounded corners are not cut off by the crop.
            val transformations = MultiTransformation(
                CenterCrop(),
                boundedCornersTransformation,
            )

            // Glide.with(view) ties the request to that view's lifecycle, and into() replaces any
            // earlier request for the same view.
            Glide.with(binding.upgradeItemBackgroundImage)
                .load(getDrawableX(R.drawable.img_upgrade_background))
                .transform(transformations)
                .into(binding.upgradeItemBackgroundImage)

            // No transformation is applied here, so the content image keeps its own shape.
            Glide.with(binding.upgradeItemContentImage)
                .load(getDrawableX(item.image))
                .into(binding.upgradeItemContentImage)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initialize()

        // requireArguments throws if the fragment was created without arguments, which happens if
        // newInstance was not used. getInt returns 0 if the key is missing.
        viewModel.setItemPosition(requireArguments().getInt(PARAM_POSITION))
    }

    private fun initialize() {
        viewModel.itemState.observe(viewLifecycleOwner, itemObserver)
    }

    companion object {
        const val TAG = "UpgradeImageFragment"
        private const val PARAM_POSITION = "PARAM_POSITION"

        /**
         * The position is kept in the arguments bundle so it survives when the system recreates
         * the fragment. For example, newInstance(3) stores PARAM_POSITION = 3, and that page later
         * shows defaultItems()[3].
         */
        internal fun newInstance(itemPosition: Int): UpgradeImageFragment {
            return UpgradeImageFragment().apply {
                arguments =
                    bundleOf(
                        PARAM_POSITION to itemPosition,
                    )
            }
        }
    }
}
