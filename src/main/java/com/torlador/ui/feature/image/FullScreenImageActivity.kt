/*
 * Shows one image from a URL full screen with pinch zoom, plus share and close buttons. Callers
 * build the launch intent through the companion, and onCreate copies its URL and title into the
 * view model once. initialize then wires the buttons, attaches zoom handling to the image view and
 * starts the load. The view model's extension check picks either an animated GIF load or a bitmap
 * load through Glide. Both loads switch between the progress bar and the error view and refresh
 * the zoom attacher after setting the image, and closing by button or back uses the same UpDown
 * animation as opening.
 */
package com.torlador.ui.feature.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.torlador.ui.R
import com.torlador.ui.base.BaseActivity
import com.torlador.ui.databinding.ActivityFullScreenImageBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption

class FullScreenImageActivity : BaseActivity(R.layout.activity_full_screen_image) {

    private val binding by ActivityViewBindingDelegate(ActivityFullScreenImageBinding::class.java)
    private val viewModel by viewModels<FullScreenImageViewModel>()
    override val screenId = "Image_Page_View"
    /**
     * Created in initialize. The tap listener and load callbacks reach it only through safe calls,
     * so they skip it while it is still null.
     */
    private var photoViewAttacher: PhotoViewAttacher? = null

    companion object {

        /** PUBLIC BELOW **/

        internal fun start(activity: Activity, imageUrl: String, imageTitle: String? = null) {
            // Opens with the UpDown animation, which closeTapped and onBackPressed also pass to
            // finish.
            activity.startActivity(
                intent = intent(activity, imageUrl, imageTitle),
                animationOption = AnimationOption.UpDown
            )
        }

        private const val PARAM_URL = "PARAM_URL"
        private const val PARAM_TITLE = "PARAM_TITLE"

        internal fun intent(
            context: Context,
            imageUrl: String,
            imageTitle: String? = null
        ): Intent {
            // The title may be null: bundleOf stores the null, and onCreate reads it back as a
            // null title, which shows as empty text.
            return Intent(context, FullScreenImageActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        PARAM_URL to imageUrl,
                        PARAM_TITLE to imageTitle
                    )
                )
            }
        }
    }

    /** OVERRIDEN **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read only while the view model is new: on first creation, or after the process was
        // killed. After a configuration change the view model already holds these values.
        if (lastNonConfigurationInstance == null) {
            intent.extras?.let { args ->
                viewModel.imageUrl = args.getString(PARAM_URL) ?: ""
                viewModel.imageTitle = args.getString(PARAM_TITLE)
            }
        }

        // Runs on every creation, including after rotation, so the listeners, the attacher and the
        // load are set up again from the view model's retained values.
        initialize()
    }

    /**
     * Back finishes with the same animation as the close button instead of the default transition.
     */
    override fun onBackPressed() {
        finish(AnimationOption.UpDown)
    }

    /** PRIVATE BELOW **/

    private fun initialize() {
        binding.fullScreenImageShareButton.setOnClickListener { shareTapped() }
        binding.fullScreenImageCloseButton.setOnClickListener { closeTapped() }

        binding.fullScreenImageName.text = viewModel.imageTitle ?: ""
        // The attacher adds zoom and pan to the image view. It must exist before loadImage runs so
        // that the load callbacks can call update on it.
        photoViewAttacher = PhotoViewAttacher(binding.fullScreenImageView)
        // A single tap while zoomed animates back to scale 1, so a tap at 2.5x returns to 1x. A
        // tap already at 1x does nothing.
        photoViewAttacher?.setOnViewTapListener { _, _, _ ->
            photoViewAttacher?.let { photoView ->
                if (photoView.scale != 1f) {
                    photoView.setScale(1f, true)
                }
            }
        }

        // Allows zooming out to half size and in to four times the fitted size.
        photoViewAttacher?.minimumScale = 0.5f
        photoViewAttacher?.maximumScale = 4.0f

        loadImage()
    }

    private fun shareTapped() {
        // Shares the URL as plain text, with the title as the subject, rather than the image data.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND

            putExtra(Intent.EXTRA_SUBJECT, viewModel.imageTitle)
            putExtra(Intent.EXTRA_TEXT, viewModel.imageUrl)
            type = "text/plain"
        }

        // If launching the chooser throws, the screen shows an alert instead of crashing.
        try {
            startActivity(Intent.createChooser(sendIntent, "Share Image!"))
        } catch (e: Exception) {
            showAlert("Oops!", "Unable to share image")
        }
    }

    private fun closeTapped() {
        finish(AnimationOption.UpDown)
    }

    private fun loadImage() {
        // Letter case in the URL does not matter, because the view model lowercases it first, so
        // photo.GIF loads as an animation.
        if (viewModel.extensionForImage() == "gif") {
            loadGif()
        } else {
            loadBitmap()
        }
    }

    private fun loadGif() {
        Glide.with(this)
            .asGif()
            .load(viewModel.imageUrl)
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?,
                ) {
                    // Callbacks can arrive after finishing has begun. In that case the views are
                    // left untouched.
                    if (isFinishing) return

                    binding.fullScreenImageError.visibility = View.GONE
                    binding.fullScreenImageProgressBar.visibility = View.GONE
                    binding.fullScreenImageView.setImageDrawable(resource)
                    // Lets the attacher recompute its zoom for the newly set drawable so that fit
                    // and scale match it.
                    photoViewAttacher?.update()
                    // A GifDrawable stays on its first frame until it is started.
                    resource.start()
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    if (isFinishing) return

                    binding.fullScreenImageError.visibility = View.GONE
                    binding.fullScreenImageProgressBar.visibility = View.VISIBLE
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (isFinishing) return

                    // On failure the spinner is hidden and the error view is shown, and any image
                    // that was set earlier stays in place.
                    binding.fullScreenImageProgressBar.visibility = View.GONE
                    binding.fullScreenImageError.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Follows the same show and hide steps as loadGif, but decodes a still bitmap, so there is no
     * animation to start.
     */
    private fun loadBitmap() {
        Glide.with(this)
            .asBitmap()
            .load(viewModel.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadStarted(placeholder: Drawable?) {
                    if (isFinishing) return

                    binding.fullScreenImageError.visibility = View.GONE
                    binding.fullScreenImageProgressBar.visibility = View.VISIBLE
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (isFinishing) return

                    binding.fullScreenImageProgressBar.visibility = View.GONE
                    binding.fullScreenImageError.visibility = View.VISIBLE
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (isFinishing) return

                    binding.fullScreenImageError.visibility = View.GONE
                    binding.fullScreenImageProgressBar.visibility = View.GONE
                    binding.fullScreenImageView.setImageBitmap(resource)
                    photoViewAttacher?.update()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
