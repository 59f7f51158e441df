/*
 * Final page, which adds a two-question A/B choice over the page image. A touch released inside
 * one of the PlayContainer hit rectangles records answer1 or answer2, plays the correct or wrong
 * sound and calls onDraw. onDraw composes a new bitmap with a mark and the chosen letter for each
 * answered question. Answers stay in static PlayContainer fields until BaseActivity.previous
 * clears them, and swipes still reach the gesture detector.
 */
package com.mimerel.mobliekopt.towerexper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PlayActivityEnd extends BaseActivity implements GestureDetector.OnGestureListener {

	ImageView iv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stops any page audio still held on entry.
		MusicUtil.getInstance().freeMusic();

		iv = this.findViewById(R.id.imageView);
	}

	/**
	 * Decodes the current page image, copies it onto a new ARGB bitmap of the same size and draws
	 * the overlays on top; the shared Paint is created once at text size 50.
	 */
	public void onDraw(){
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), PlayContainer.imageIndex[PlayContainer.curStep]);
		Bitmap newb = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888  );
		Canvas canvas = new Canvas( newb );
		canvas.drawColor(Color.TRANSPARENT);

		if(PlayContainer.paint == null){
			PlayContainer.paint = new Paint(); 
			PlayContainer.paint.setTextSize(50);
			PlayContainer.paint.setAntiAlias(true); 
		}

		canvas.drawBitmap( bmp, 0, 0, PlayContainer.paint);
		// With answer1Correct "B" and answer1 "A", the red wrongText mark is drawn at
		// answer1AImgCor and "A" at vacancyA.
		if(PlayContainer.answer1 != null){

			String mark = null;
			if(PlayContainer.answer1Correct.equals(PlayContainer.answer1)){
				PlayContainer.paint.setColor(Color.GREEN);
				mark = PlayContainer.correctText;
			}else{
				PlayContainer.paint.setColor(Color.RED);
				mark = PlayContainer.wrongText;
			}

			if("A".equals(PlayContainer.answer1)){
				canvas.drawText(mark, PlayContainer.answer1AImgCor[0], PlayContainer.answer1AImgCor[1], PlayContainer.paint);
			}else{
				canvas.drawText(mark, PlayContainer.answer1BImgCor[0], PlayContainer.answer1BImgCor[1], PlayContainer.paint);
			}
			canvas.drawText(PlayContainer.answer1, PlayContainer.vacancyA[0], PlayContainer.vacancyA[1], PlayContainer.paint);
		}
		if(PlayContainer.answer2 != null){
			String mark = null;
			if(PlayContainer.answer2Correct.equals(PlayContainer.answer2)){
				PlayContainer.paint.setColor(Color.GREEN);
				mark = PlayContainer.correctText;
			}else{
				PlayContainer.paint.setColor(Color.RED);
				mark = PlayContainer.wrongText;
			}

			if("A".equals(PlayContainer.answer2)){
				canvas.drawText(mark, PlayContainer.answer2AImgCor[0], PlayContainer.answer2AImgCor[1], PlayContainer.paint);
			}else{
				canvas.drawText(mark, PlayContainer.answer2BImgCor[0], PlayContainer.answer2BImgCor[1], PlayContainer.paint);
			}
			canvas.drawText(PlayContainer.answer2, PlayContainer.vacancyB[0], PlayContainer.vacancyB[1], PlayContainer.paint);
		}
		iv.setImageBitmap(newb);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a release is tested; each rectangle is {left, top, right, bottom} with strict
		// bounds, so for {100, 200, 300, 260} a release at (150, 230) selects it and one at (100,
		// 230) does not.
		if(event.getAction() == MotionEvent.ACTION_UP){

			Log.i("onTouch", event.getX() + "  ,  " + event.getY());
			if(event.getX() > PlayContainer.answer1A[0] && event.getX() < PlayContainer.answer1A[2] &&
					event.getY() > PlayContainer.answer1A[1] && event.getY() < PlayContainer.answer1A[3]){
				PlayContainer.answer1 = "A";

				if(PlayContainer.answer1Correct.equals(PlayContainer.answer1)){
					MusicUtil.getInstance().playMusic(this, R.raw.correct);
				}else{
					MusicUtil.getInstance().playMusic(this, R.raw.wrong);
				}

				onDraw();
			}
			if(event.getX() > PlayContainer.answer1B[0] && event.getX() < PlayContainer.answer1B[2] &&
					event.getY() > PlayContainer.answer1B[1] && event.getY() < PlayContainer.answer1B[3]){
				PlayContainer.answer1 = "B";

				if(PlayContainer.answer1Correct.equals(PlayContainer.answer1)){
					MusicUtil.getInstance().playMusic(this, R.raw.correct);
				}else{
					MusicUtil.getInstance().playMusic(this, R.raw.wrong);
				}

				onDraw();
			}

			// The checks are independent ifs, so a release inside overlapping rectangles sets
			// every matching answer.
			if(event.getX() > PlayContainer.answer2A[0] && event.getX() < PlayContainer.answer2A[2] &&
					event.getY() > PlayContainer.answer2A[1] && event.getY() < PlayContainer.answer2A[3]){
				PlayContainer.answer2 = "A";

				if(PlayContainer.answer2Correct.equals(PlayContainer.answer2)){
					MusicUtil.getInstance().playMusic(this, R.raw.correct);
				}else{
					MusicUtil.getInstance().playMusic(this, R.raw.wrong);
				}

				onDraw();
			}
			if(event.getX() > PlayContainer.answer2B[0] && event.getX() < PlayContainer.answer2B[2] &&
					event.getY() > PlayContainer.answer2B[1] && event.getY() < PlayContainer.answer2B[3]){
				PlayContainer.answer2 = "B";

				if(PlayContainer.answer2Correct.equals(PlayContainer.answer2)){
					MusicUtil.getInstance().playMusic(this, R.raw.correct);
				}else{
					MusicUtil.getInstance().playMusic(this, R.raw.wrong);
				}						
				onDraw();
			}
		}

		// Every event is also passed to the detector, so flings still navigate from this page.
		return detector.onTouchEvent(event);
	}
}
