/*
 * Inflates a ripple layout into itself and animates two ring images outward from a centre image.
 * startRipple gives each ring a repeating set that scales it from 1x to 6x about its centre while
 * fading its alpha from 0.2 to 0 over 2000 ms. stopRipple clears and hides the rings again. The
 * animating flag makes each call do nothing when the layout is already in that state, and the
 * centre image and tip text are reached only through getters.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.R;

/**
 * 水波纹效果
 */
public class RippleAnimationLayout extends FrameLayout {

	private TextView tipText;
	private ImageView[] rippleImages;
	private boolean animating;

	public RippleAnimationLayout(Context context) {
		super(context);
		initViews();
	}

	public RippleAnimationLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public RippleAnimationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// The order matters: the two rings come first and the centre image last, because the loops
		// stop at length - 1 and getCenterCrop reads the last slot.
		rippleImages = new ImageView[3];
		View container = LayoutInflater.from(getContext()).inflate(
				R.layout.include_ripple_animation, this);
		rippleImages[0] = (ImageView) container.findViewById(R.id.imgRipple2);
		rippleImages[1] = (ImageView) container.findViewById(R.id.imgRipple1);
		rippleImages[2] = (ImageView) container.findViewById(R.id.imgCenter);
		tipText = (TextView) container.findViewById(R.id.tvTip);
	}

	public void stopRipple() {
		if (isAnimating()) {
			animating = false;
			
			// Only the rings are stopped, and their bitmaps are cleared too; the centre image is
			// left as it is.
			for (int i = 0; i < rippleImages.length - 1; i++) {
				ImageView img = rippleImages[i];
				img.setImageBitmap(null);
				img.setVisibility(View.INVISIBLE);
				img.clearAnimation();
			}
		}
	}

	public ImageView getCenterCrop() {
		return rippleImages[rippleImages.length - 1];
	}

	public TextView getTipView() {
		return tipText;
	}

	public boolean isAnimating() {
		return animating;
	}

	public void startRipple() {
		if (!isAnimating()) {
			animating = true;
			
			for (int i = 0; i < rippleImages.length - 1; i++) {
				ImageView img = rippleImages[i];
				img.setVisibility(View.VISIBLE);

				// A ring that already carries an animation has it started again instead of getting
				// a new set.
				Animation animation = img.getAnimation();
				if (animation == null) {
					ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,
							6.0f, 1.0f, 6.0f, Animation.RELATIVE_TO_SELF,
							0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					scaleAnimation.setRepeatCount(Animation.INFINITE);
					scaleAnimation.setRepeatMode(Animation.RESTART);
					// The rings are staggered by i × 2000 / 4 ms, so ring 0 starts at once and
					// ring 1 after 500 ms, a quarter of a cycle later.
					scaleAnimation.setStartOffset(i * 2000
							/ (rippleImages.length + 1));
					scaleAnimation.setDuration(2000);

					AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f,
							0.0f);
					alphaAnimation.setRepeatCount(Animation.INFINITE);
					alphaAnimation.setRepeatMode(Animation.RESTART);
					alphaAnimation.setStartOffset(i * 2000
							/ (rippleImages.length + 1));
					alphaAnimation.setDuration(2000);

					// Passing true makes both animations share the set's interpolator.
					AnimationSet animationSet = new AnimationSet(true);
					animationSet.addAnimation(scaleAnimation);
					animationSet.addAnimation(alphaAnimation);
					animationSet
							.setAnimationListener(new MySearchAnimationHandler(
									this, img));

					img.setAnimation(animationSet);
					img.startAnimation(animationSet);

				} else {
					animation.start();
				}
			}
		}
	}

	/**
	 * A listener bound to one ring image; the layout argument is not kept.
	 */
	public class MySearchAnimationHandler implements Animation.AnimationListener {

		private ImageView image;

		public MySearchAnimationHandler(RippleAnimationLayout layout,
				ImageView image) {
			this.image = image;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// An ended ring is hidden with GONE, which also takes it out of the layout.
			image.setVisibility(View.GONE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			// Clears the start offset of the animation that reported the repeat.
			animation.setStartOffset(0);
		}

	}

}
