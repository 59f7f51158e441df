/*
 * Shows one page of a picture sequence whose position lives in static PlayContainer fields. next()
 * and previous() move by bumping PlayContainer.nextStep, starting a new page activity and
 * finishing this one; onCreate compares nextStep with curStep to pick the slide direction, then
 * copies nextStep into curStep. Page audio is started through the shared MusicUtil in onResume and
 * released in onPause. A horizontal fling of more than 120 pixels calls next() or previous().
 */
package com.mimerel.mobliekopt.towerexper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mt.airad.AirAD;

public class BaseActivity extends Activity implements GestureDetector.OnGestureListener{

	/**
	 * Subclasses set this before calling super.onCreate; "PlayActivity" makes navigation open
	 * PlayActivityNext, while any other value, including null, opens PlayActivity.
	 */
	protected String curActivity = null;
	static String name = null;
	GestureDetector detector;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		
		// Runs before curStep is updated below, so nextStep 3 with curStep 2 slides left, and
		// nextStep 1 with curStep 2 slides right; on the first page both are 0 and it slides left.
		if(PlayContainer.nextStep >= PlayContainer.curStep){
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}else{
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		
		detector = new GestureDetector(this);
		
		WindowManager windowManager = getWindowManager();
		
		// Only the launch from LoginActivity.goToPlay carries a "name" extra; next() and
		// previous() send an empty bundle, so PlayContainer.init runs on entry and later pages
		// reuse its arrays.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null){
			String name = bundle.getString("name");
			
			if(name != null){
				PlayContainer.init(windowManager, getResources(), name);
			}
		}
		
		ImageView iv = findViewById(R.id.imageView);
		// nextStep must already be a valid index into imageIndex here.
		iv.setImageResource(PlayContainer.imageIndex[PlayContainer.nextStep]);
		
		ImageButton previousButton = findViewById(R.id.previous);
		if(PlayContainer.nextStep == 0){//第一页
			previousButton.setVisibility(ImageButton.INVISIBLE);
		}else{
			previousButton.setLayoutParams(PlayContainer.paramsPrev);
			previousButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					previous();
				}
			});
		}
		
		ImageButton nextButton = findViewById(R.id.next);
		if(PlayContainer.nextStep == PlayContainer.imageIndex.length-1){//最后一页
			nextButton.setVisibility(ImageButton.INVISIBLE);
		}else{
			nextButton.setLayoutParams(PlayContainer.paramsNext);
			nextButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					next();
				}
			});
		}
		
		// Commits the step only after the page is built; previous, next, onFling and onResume all
		// read curStep.
		PlayContainer.curStep = PlayContainer.nextStep;
		
		if(LoginActivity.isAddCommercial == 1){
			addAdView();
		}
	}

	/**
	 * Wraps the ad view in a LinearLayout and overlays it, top-centred, on the play layout through
	 * addContentView.
	 */
	private void addAdView(){
		
		LinearLayout layout = new LinearLayout(this);
		AirAD airad = new AirAD(this);
		layout.addView(airad);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;

		addContentView(layout, params);
	}
	
	protected void onResume() {
		super.onResume();
		
		// The last page gets no audio, so with 5 images audioIndex needs entries for indices 0 to
		// 3.
		if(PlayContainer.curStep < PlayContainer.imageIndex.length - 1){
			MusicUtil.getInstance().playMusic(this, PlayContainer.audioIndex[PlayContainer.curStep]);
		}
	};
	
	/**
	 * Returns false on the first page; otherwise steps back, opens the other page class and
	 * finishes this one.
	 */
	public boolean previous(){
		boolean result = false;
		if(PlayContainer.curStep > 0){
			PlayContainer.nextStep--;
			
			Intent intent= null;
			if("PlayActivity".equals(curActivity)){
				intent = new Intent(this, PlayActivityNext.class);
			}else {
				intent = new Intent(this, PlayActivity.class);
			}
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			startActivity(intent);
			
			// Leaving the end page clears both answers, so the next visit to it shows no marks.
			if(PlayContainer.curStep == PlayContainer.imageIndex.length - 1){
				PlayContainer.answer1 = null;
				PlayContainer.answer2 = null;
			}
			
			finish();
			
			result = true;
		}
		return result;
	}
	
	/**
	 * When the new step is the last index, the end page is opened instead of alternating between
	 * the two page classes.
	 */
	public boolean next(){
		boolean result = false;
		if(PlayContainer.curStep < PlayContainer.imageIndex.length - 1){//不是最后一页
			PlayContainer.nextStep++;
			
			Intent intent = null;
			if(PlayContainer.nextStep == PlayContainer.imageIndex.length - 1){
				intent = new Intent(this, PlayActivityEnd.class);
			}else if("PlayActivity".equals(curActivity)){
				intent = new Intent(this, PlayActivityNext.class);
			}else {
				intent = new Intent(this, PlayActivity.class);
			}
			
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			startActivity(intent);
			
			finish();
			
			result = true;
		}
		return result;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		// Start x 400 and end x 250 give 150 > 120, a leftward swipe, so next() runs; the step
		// checks repeat the guards inside next() and previous().
		if(e1.getX() - e2.getX() > 120 && PlayContainer.curStep < PlayContainer.imageIndex.length - 1){
			result = next();
		}else if(e1.getX() - e2.getX() < -120 && PlayContainer.curStep > 0){
			result = previous();
		}
		return result;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing releases the page audio; onResume plays it again from the start.
		MusicUtil.getInstance().freeMusic();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			MusicUtil.getInstance().freeMusic();
			
			// Resets both steps so the next launch with a "name" extra starts at page one.
			PlayContainer.curStep = 0;
			PlayContainer.nextStep = 0;
			
			finish();
		}
		return false;
	}
}
