/*
 * Holds process-wide static state for a paged picture player with two two-choice questions, and
 * fits a fixed-size design image to the device screen. The static block fixes the design size and
 * allocates the coordinate arrays. init first measures the screen once and derives a scale and
 * centering padding. It then picks one hard-coded content set by showDir, which sets a resource
 * name prefix, a page count, the correct letters and the answer rectangles. Last, it moves the
 * rectangles into screen space and resolves drawable and raw resource ids by reflection. release
 * clears the per-set state, and every matching branch in init calls it before loading a new set.
 */
package com.mimerel.mobliekopt.towerexper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.Display;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;

/**
 * Static-only holder; every member is static, so all screens that read these fields share one
 * copy, and init must run before the coordinates or index arrays mean anything.
 */
public class PlayContainer {
	/**
	 * Drawable resource ids, one per page, built by init with length total; an entry stays 0 when
	 * no field named prefix plus index exists.
	 */
	public static int[] imageIndex = null;
	/**
	 * Bitmaps held for the pages; release recycles each one that is not already recycled, then
	 * drops the array.
	 */
	public static Bitmap[] imageBuf = null;
	/**
	 * Raw resource ids, built by init with one entry fewer than imageIndex, so a set with 14 pages
	 * gets 13 entries.
	 */
	public static int[] audioIndex = null;
	
	/**
	 * Read only by the static block below; because this initializer comes first in the source, the
	 * block sees "small" and picks 480 by 320.
	 */
	public static String size = "small"; 
	/**
	 * Design width of the page images in pixels, before any fitting to the screen.
	 */
	public static int imageWidth;
	public static int imageHeight;

	// 调整后的图片尺寸
	public static int newImageWidth;
	public static int newImageHeight;
	
	/**
	 * Layout params for the previous-page control, created on the first init call from prevX and
	 * prevY and kept on later calls.
	 */
	public static AbsoluteLayout.LayoutParams paramsPrev;
	/**
	 * Layout params for the next-page control, created once in the same way from nextX and nextY.
	 */
	public static AbsoluteLayout.LayoutParams paramsNext;
	
	/**
	 * Screen position of the previous-page control, recomputed on every init call from the
	 * padding, the fitted size and the scale.
	 */
	public static int prevX;
	public static int prevY;
	public static int nextX;
	public static int nextY;
	
	/**
	 * Vertical offset of the fitted image inside the screen; it is added to every y value of the
	 * answer rectangles.
	 */
	public static int paddingTop;
	/**
	 * Horizontal offset of the fitted image inside the screen; it is added to every x value of the
	 * answer rectangles.
	 */
	public static int paddingLeft;
	/**
	 * Ratio of fitted width to design width; it stays 1 unless init grows or shrinks the image.
	 */
	public static float scale;
	
	/**
	 * Screen size in pixels, read from the default display on the first init call only.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Page counters that release resets to 0.
	 */
	public static int curStep;
	public static int nextStep;
	
	/**
	 * Cleared to null by release; init never sets them.
	 */
	public static String answer1;
	public static String answer2;
	/**
	 * Letter "A" or "B" for the correct choice of each question, set by the branch of init that
	 * matches showDir.
	 */
	public static String answer1Correct;
	public static String answer2Correct;
	//题目和选项的坐标
	public static int[] answer1A;
	public static int[] answer1B;
	public static int[] answer2A;
	public static int[] answer2B;
	
	//空位的左上角坐标
	public static int[] vacancyA;
	public static int[] vacancyB;
	//放置答案图片的坐标
	public static int[] answer1AImgCor;
	public static int[] answer1BImgCor;
	public static int[] answer2AImgCor;
	public static int[] answer2BImgCor;
	
	
	/**
	 * Marker strings fixed in the static block.
	 */
	public static String correctText;
	public static String wrongText;
	
	public static Paint paint;
	/**
	 * Set after the first screen measurement, so the scale and padding are computed once per
	 * process even if init runs many times.
	 */
	private static boolean inited = false;

	static {
		// size is still "small" when this runs, so the else branch applies and both the design and
		// the fitted size start at 480 by 320.
		if ("big".equals(PlayContainer.size)) {
			PlayContainer.imageWidth = 960;
			PlayContainer.imageHeight = 640;
			PlayContainer.newImageWidth = 960;
			PlayContainer.newImageHeight = 640;
		} else {
			PlayContainer.imageWidth = 480;
			PlayContainer.imageHeight = 320;
			PlayContainer.newImageWidth = 480;
			PlayContainer.newImageHeight = 320;
		}

		PlayContainer.paddingTop = 0;
		PlayContainer.paddingLeft = 0;
		PlayContainer.scale = 1;
		
		PlayContainer.curStep = 0;
		PlayContainer.nextStep = 0;
		
		PlayContainer.answer1 = null;
		PlayContainer.answer2 = null;
		PlayContainer.answer1Correct = null;
		PlayContainer.answer2Correct = null;
		
		// The arrays are allocated once here and filled in place by init; release never replaces
		// them, so their contents persist between sets.
		PlayContainer.answer1A   = new int[4];
		PlayContainer.answer1B   = new int[4];
		PlayContainer.answer2A   = new int[4];
		PlayContainer.answer2B   = new int[4];
		
		PlayContainer.vacancyA = new int[2];
		PlayContainer.vacancyB = new int[2];
		
		PlayContainer.answer1AImgCor = new int[2];
		PlayContainer.answer1BImgCor = new int[2];
		PlayContainer.answer2AImgCor = new int[2];
		PlayContainer.answer2BImgCor = new int[2];
		
		PlayContainer.correctText = "\u221a";
		PlayContainer.wrongText   = "\u2169";
		
		PlayContainer.paint  = null;
	}

	/**
	 * Private so the class is used only through its static members.
	 */
	private PlayContainer() {
	}

	/**
	 * Measures and fits the screen once, then loads the content set named by showDir, converts its
	 * answer rectangles to screen pixels and resolves resource ids by reflection.
	 */
	public static void init(WindowManager wm, Resources resources, String showDir) {
		// Only the first call runs the fitting, so a later change of screen size is not picked up.
		if (!inited) {
			Display display = wm.getDefaultDisplay();
			screenWidth = display.getWidth();
			screenHeight= display.getHeight();
			
			// When the screen matches the design size exactly, all padding stays 0 and scale stays
			// 1.
			if (imageWidth != screenWidth || imageHeight!= screenHeight) {
				// Same width and more than 6 pixels of extra height: the image is centred
				// vertically without scaling, so 480 by 330 gives paddingTop 5.
				if (imageWidth == screenWidth && screenHeight - imageHeight> 6) {
					paddingTop = (screenHeight - imageHeight) / 2;
				} else if (screenWidth - imageWidth > 6 && imageHeight== screenHeight) { 
					paddingLeft = (screenWidth - imageWidth) / 2;
				} else {
					// For now these hold the raw differences, not half of them; they become
					// centring offsets only if one of the two resize branches below runs.
					paddingTop  = (screenHeight - imageHeight);
					paddingLeft = (screenWidth - imageWidth);
					
					// Room to grow: diff counts whole 6-by-4 steps, which keeps the 3:2 ratio. On
					// an 800 by 480 screen the gaps are 160 and 320, diff is min(40, 53) = 40, and
					// the image becomes 720 by 480 with scale 1.5, paddingTop 0 and paddingLeft
					// 40.
					if (paddingTop >= 4 && paddingLeft >= 6) 
					{
						int diff = Math.min(paddingTop / 4, paddingLeft / 6);
						
						newImageWidth  = imageWidth + diff * 6;
						newImageHeight = imageHeight + diff * 4;
						
						scale = (float) newImageWidth / imageWidth;
						
						paddingTop  = (screenHeight - newImageHeight) / 2;
						paddingLeft = (screenWidth - newImageWidth) / 2;
					} 
					else if (paddingTop <= -4 || paddingLeft < -6)
					{
						// When neither resize branch applies, for example on 480 by 324, the raw
						// differences stay as padding: paddingTop 4, paddingLeft 0, scale 1.
						int diff = Math.min(paddingTop / 4, paddingLeft / 6) - 1;
						
						newImageWidth  = imageWidth + diff * 6;
						newImageHeight = imageHeight + diff * 4;
						
						scale = (float) newImageWidth / imageWidth;
						
						paddingTop  = (screenHeight - newImageHeight) / 2;
						paddingLeft = (screenWidth - newImageWidth) / 2;
					}
				}
			}

			inited = true;
		}

		// The class objects whose public fields are scanned below to turn resource names into ids.
		Class<R.drawable> drawableClass = R.drawable.class;
		Class<R.raw> rawClass = R.raw.class;
		// total stays 0 and prefix stays null when showDir matches none of the branches, and then
		// the reflection step is skipped.
		int total = 0;
		String prefix = null;
		// Each branch follows the same pattern: it calls release so no bitmaps or indexes from the
		// previous set remain, then sets page count, name prefix, correct letters and all
		// coordinates. The branches are separate ifs, but the showDir strings differ, so at most
		// one runs.
		if ("S-0001-200019".equals(showDir)) {
			release();
			// 14 pages means drawables apple_ld_0 to apple_ld_13 and raw entries apple_ld_0 to
			// apple_ld_12.
			total = 14;
			prefix = "apple_ld_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			
			// Rectangles are in 480 by 320 design pixels and are converted to screen pixels after
			// the branches.
			answer1A[0] = 93;
			answer1A[1] = 131;
			answer1A[2] = 215;
			answer1A[3] = 153;
			answer1B[0] = 277;
			answer1B[1] = 131;
			answer1B[2] = 355;
			answer1B[3] = 153;
			answer2A[0] = 91;
			answer2A[1] = 178;
			answer2A[2] = 149;
			answer2A[3] = 201;
			answer2B[0] = 283;
			answer2B[1] = 178;
			answer2B[2] = 355;
			answer2B[3] = 201;
			
			// These x values go past the 480-pixel design width; nothing in init scales or shifts
			// them.
			vacancyA[0] = 690;
			vacancyA[1] = 250;
			vacancyB[0] = 380;
			vacancyB[1] = 350;
					
			answer1AImgCor[0] = 440;
			answer1AImgCor[1] = 306;
			answer1BImgCor[0] = 700;
			answer1BImgCor[1] = 306;
			answer2AImgCor[0] = 300;
			answer2AImgCor[1] = 400;
			answer2BImgCor[0] = 710;
			answer2BImgCor[1] = 400;
			
		}
		if ("S-0001-200025".equals(showDir)) {
			release();
			// 16 pages gives 16 drawable and 15 raw lookups; the first question's correct choice
			// is B here.
			total = 16;
			prefix = "light_color_";
			answer1Correct = "B";
			answer2Correct = "A";
			
			answer1A[0] = 67;
			answer1A[1] = 133;
			answer1A[2] = 126;
			answer1A[3] = 160;
			answer1B[0] = 150;
			answer1B[1] = 133;
			answer1B[2] = 214;
			answer1B[3] = 160;
			answer2A[0] = 67;
			answer2A[1] = 215;
			answer2A[2] = 169;
			answer2A[3] = 240;
			answer2B[0] = 185;
			answer2B[1] = 215;
			answer2B[2] = 284;
			answer2B[3] = 240;
			
			vacancyA[0] = 395;
			vacancyA[1] = 235;
			vacancyB[0] = 450;
			vacancyB[1] = 390;
					
			answer1AImgCor[0] = 250;
			answer1AImgCor[1] = 310;
			answer1BImgCor[0] = 420;
			answer1BImgCor[1] = 310;
			answer2AImgCor[0] = 340;
			answer2AImgCor[1] = 470;
			answer2BImgCor[0] = 570;
			answer2BImgCor[1] = 470;
		}
		if ("S-0001-200027".equals(showDir)) {
			release();
			// 18 pages: tower_exper_0 to tower_exper_17 for images and tower_exper_0 to
			// tower_exper_16 for audio.
			total = 18;
			prefix = "tower_exper_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 74;
			answer1A[1] = 120;
			answer1A[2] = 185;
			answer1A[3] = 150;
			answer1B[0] = 208;
			answer1B[1] = 120;
			answer1B[2] = 285;
			answer1B[3] = 150;
			answer2A[0] = 70;
			answer2A[1] = 240;
			answer2A[2] = 147;
			answer2A[3] = 268;
			answer2B[0] = 204;
			answer2B[1] = 240;
			answer2B[2] = 302;
			answer2B[3] = 268;
			
			vacancyA[0] = 670;
			vacancyA[1] = 210;
			vacancyB[0] = 413;
			vacancyB[1] = 450;
					
			answer1AImgCor[0] = 373;
			answer1AImgCor[1] = 290;
			answer1BImgCor[0] = 570;
			answer1BImgCor[1] = 290;
			answer2AImgCor[0] = 295;
			answer2AImgCor[1] = 535;
			answer2BImgCor[0] = 610;
			answer2BImgCor[1] = 535;
		}
		if ("S-0001-200039".equals(showDir)) {
			release();
			total = 17;
			prefix = "thermometer_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 74;
			answer1A[1] = 112;
			answer1A[2] = 161;
			answer1A[3] = 142;
			answer1B[0] = 213;
			answer1B[1] = 112;
			answer1B[2] = 300;
			answer1B[3] = 142;
			answer2A[0] = 77;
			answer2A[1] = 235;
			answer2A[2] = 190;
			answer2A[3] = 265;
			answer2B[0] = 214;
			answer2B[1] = 235;
			answer2B[2] = 295;
			answer2B[3] = 265;
			
			vacancyA[0] = 730;
			vacancyA[1] = 195;
			vacancyB[0] = 565;
			vacancyB[1] = 356;
					
			answer1AImgCor[0] = 327;
			answer1AImgCor[1] = 278;
			answer1BImgCor[0] = 605;
			answer1BImgCor[1] = 278;
			answer2AImgCor[0] = 400;
			answer2AImgCor[1] = 514;
			answer2BImgCor[0] = 590;
			answer2BImgCor[1] = 514;
		}
		if ("S-0001-200014".equals(showDir)) {
			release();
			// 21 pages, so 21 image ids and 20 audio ids are looked up for this prefix.
			total = 21;
			prefix = "archimedes_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 45;
			answer1A[1] = 138;
			answer1A[2] = 112;
			answer1A[3] = 163;
			answer1B[0] = 192;
			answer1B[1] = 138;
			answer1B[2] = 282;
			answer1B[3] = 163;
			answer2A[0] = 45;
			answer2A[1] = 211;
			answer2A[2] = 172;
			answer2A[3] = 240;
			answer2B[0] = 220;
			answer2B[1] = 211;
			answer2B[2] = 353;
			answer2B[3] = 240;
			
			vacancyA[0] = 305;
			vacancyA[1] = 250;
			vacancyB[0] = 535;
			vacancyB[1] = 394;
					
			answer1AImgCor[0] = 224;
			answer1AImgCor[1] = 320;
			answer1BImgCor[0] = 565;
			answer1BImgCor[1] = 320;
			answer2AImgCor[0] = 347;
			answer2AImgCor[1] = 473;
			answer2BImgCor[0] = 704;
			answer2BImgCor[1] = 465;	
		}
		if ("S-0001-200021".equals(showDir)) {
			release();
			total = 18;
			prefix = "vapor_reveal_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 96;
			answer1A[1] = 143;
			answer1A[2] = 167;
			answer1A[3] = 169;
			answer1B[0] = 190;
			answer1B[1] = 143;
			answer1B[2] = 269;
			answer1B[3] = 169;
			answer2A[0] = 96;
			answer2A[1] = 229;
			answer2A[2] = 199;
			answer2A[3] = 254;
			answer2B[0] = 215;
			answer2B[1] = 229;
			answer2B[2] = 321;
			answer2B[3] = 254;
			
			vacancyA[0] = 420;
			vacancyA[1] = 250;
			vacancyB[0] = 505;
			vacancyB[1] = 415;
					
			answer1AImgCor[0] = 353;
			answer1AImgCor[1] = 335;
			answer1BImgCor[0] = 537;
			answer1BImgCor[1] = 335;		
			answer2AImgCor[0] = 400;
			answer2AImgCor[1] = 500;
			answer2BImgCor[0] = 645;
			answer2BImgCor[1] = 500;
		}
		if ("S-0001-200029".equals(showDir)) {
			release();
			// In this set both questions have B as the correct choice.
			total = 18;
			prefix = "light_";
			answer1Correct = "B";
			answer2Correct = "B";
			
			answer1A[0] = 98;
			answer1A[1] = 162;
			answer1A[2] = 187;
			answer1A[3] = 189;
			answer1B[0] = 214;
			answer1B[1] = 162;
			answer1B[2] = 309;
			answer1B[3] = 189;
			answer2A[0] = 93;
			answer2A[1] = 280;
			answer2A[2] = 187;
			answer2A[3] = 309;
			answer2B[0] = 214;
			answer2B[1] = 280;
			answer2B[2] = 308;
			answer2B[3] = 309;
			
			vacancyA[0] = 735;
			vacancyA[1] = 215;
			vacancyB[0] = 290;
			vacancyB[1] = 530;
					
			answer1AImgCor[0] = 384;
			answer1AImgCor[1] = 377;
			answer1BImgCor[0] = 614;
			answer1BImgCor[1] = 377;
			answer2AImgCor[0] = 385;
			answer2AImgCor[1] = 611;
			answer2BImgCor[0] = 611;
			answer2BImgCor[1] = 611;
		}
		if ("S-0001-200016".equals(showDir)) {
			release();
			total = 16;
			// The prefix is used as it stands; the lookup needs field names of exactly fgjm_ plus
			// the page index.
			prefix = "fgjm_";
			answer1Correct = "A";
			answer2Correct = "B";
			
			answer1A[0] = 72;
			answer1A[1] = 121;
			answer1A[2] = 177;
			answer1A[3] = 151;
			answer1B[0] = 204;
			answer1B[1] = 121;
			answer1B[2] = 313;
			answer1B[3] = 151;
			answer2A[0] = 71;
			answer2A[1] = 195;
			answer2A[2] = 158;
			answer2A[3] = 222;
			answer2B[0] = 203;
			answer2B[1] = 195;
			answer2B[2] = 313;
			answer2B[3] = 222;
			
			vacancyA[0] = 555;
			vacancyA[1] = 220;
			vacancyB[0] = 515;
			vacancyB[1] = 365;
					
			answer1AImgCor[0] = 373;
			answer1AImgCor[1] = 290;
			answer1BImgCor[0] = 621;
			answer1BImgCor[1] = 290;
			answer2AImgCor[0] = 320;
			answer2AImgCor[1] = 440;
			answer2BImgCor[0] = 632;
			answer2BImgCor[1] = 440;
		}
		if ("S-0001-200034".equals(showDir)) {
			release();
			total = 20;
			prefix = "microscope_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 79;
			answer1A[1] = 128;
			answer1A[2] = 161;
			answer1A[3] = 157;
			answer1B[0] = 196;
			answer1B[1] = 128;
			answer1B[2] = 278;
			answer1B[3] = 157;
			answer2A[0] = 81;
			answer2A[1] = 211;
			answer2A[2] = 183;
			answer2A[3] = 238;
			answer2B[0] = 205;
			answer2B[1] = 211;
			answer2B[2] = 309;
			answer2B[3] = 238;
			
			vacancyA[0] = 475;
			vacancyA[1] = 225;
			vacancyB[0] = 700;
			vacancyB[1] = 390;
					
			answer1AImgCor[0] = 325;
			answer1AImgCor[1] = 310;
			answer1BImgCor[0] = 557;
			answer1BImgCor[1] = 310;
			answer2AImgCor[0] = 368;
			answer2AImgCor[1] = 469;
			answer2BImgCor[0] = 620;
			answer2BImgCor[1] = 469;	
		}
		if ("S-0001-200031".equals(showDir)) {
			release();
			total = 20;
			prefix = "phone_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 87;
			answer1A[1] = 125;
			answer1A[2] = 176;
			answer1A[3] = 155;
			answer1B[0] = 210;
			answer1B[1] = 125;
			answer1B[2] = 318;
			answer1B[3] = 155;
			answer2A[0] = 81;
			answer2A[1] = 209;
			answer2A[2] = 186;
			answer2A[3] = 238;
			answer2B[0] = 205;
			answer2B[1] = 209;
			answer2B[2] = 320;
			answer2B[3] = 238;
			
			vacancyA[0] = 565;
			vacancyA[1] = 220;
			vacancyB[0] = 665;
			vacancyB[1] = 380;
					
			answer1AImgCor[0] = 347;
			answer1AImgCor[1] = 300;
			answer1BImgCor[0] = 635;
			answer1BImgCor[1] = 300;
			answer2AImgCor[0] = 370;
			answer2AImgCor[1] = 460;
			answer2BImgCor[0] = 635;
			answer2BImgCor[1] = 460;
		}
		if ("S-0001-200015".equals(showDir)) {
			release();
			total = 21;
			prefix = "plane_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 88;
			answer1A[1] = 145;
			answer1A[2] = 218;
			answer1A[3] = 169;
			answer1B[0] = 249;
			answer1B[1] = 145;
			answer1B[2] = 340;
			answer1B[3] = 169;
			answer2A[0] = 87;
			answer2A[1] = 223;
			answer2A[2] = 216;
			answer2A[3] = 248;
			answer2B[0] = 254;
			answer2B[1] = 223;
			answer2B[2] = 346;
			answer2B[3] = 248;
			
			vacancyA[0] = 425;
			vacancyA[1] = 260;
			vacancyB[0] = 465;
			vacancyB[1] = 410;
					
			answer1AImgCor[0] = 440;
			answer1AImgCor[1] = 340;
			answer1BImgCor[0] = 683;
			answer1BImgCor[1] = 340;
			answer2AImgCor[0] = 440;
			answer2AImgCor[1] = 490;
			answer2BImgCor[0] = 689;
			answer2BImgCor[1] = 490;	
		}
		if ("S-0001-200024".equals(showDir)) {
			release();
			// 24 pages, the largest counts together with the cxqd_ set, so imageIndex gets 24
			// entries and audioIndex 23.
			total = 24;
			prefix = "dragon_";
			answer1Correct = "A";
			answer2Correct = "B";
			
			answer1A[0] = 88;
			answer1A[1] = 145;
			answer1A[2] = 218;
			answer1A[3] = 169;
			answer1B[0] = 249;
			answer1B[1] = 145;
			answer1B[2] = 387;
			answer1B[3] = 169;
			answer2A[0] = 87;
			answer2A[1] = 223;
			answer2A[2] = 155;
			answer2A[3] = 248;
			answer2B[0] = 217;
			answer2B[1] = 223;
			answer2B[2] = 310;
			answer2B[3] = 248;
			
			vacancyA[0] = 560;
			vacancyA[1] = 250;
			vacancyB[0] = 515;
			vacancyB[1] = 410;
					
			answer1AImgCor[0] = 445;
			answer1AImgCor[1] = 335;
			answer1BImgCor[0] = 770;
			answer1BImgCor[1] = 335;
			answer2AImgCor[0] = 305;
			answer2AImgCor[1] = 490;
			answer2BImgCor[0] = 640;
			answer2BImgCor[1] = 490;	
		}
		if ("S-0001-200023".equals(showDir)) {
			release();
			total = 18;
			prefix = "train_dog_";
			answer1Correct = "A";
			answer2Correct = "B";
			
			answer1A[0] = 88;
			answer1A[1] = 161;
			answer1A[2] = 163;
			answer1A[3] = 191;
			answer1B[0] = 194;
			answer1B[1] = 161;
			answer1B[2] = 273;
			answer1B[3] = 191;
			answer2A[0] = 87;
			answer2A[1] = 247;
			answer2A[2] = 160;
			answer2A[3] = 272;
			answer2B[0] = 194;
			answer2B[1] = 247;
			answer2B[2] = 249;
			answer2B[3] = 272;
			
			vacancyA[0] = 619;
			vacancyA[1] = 210;
			vacancyB[0] = 730;
			vacancyB[1] = 452;
					
			answer1AImgCor[0] = 335;
			answer1AImgCor[1] = 377;
			answer1BImgCor[0] = 540;
			answer1BImgCor[1] = 377;
			answer2AImgCor[0] = 324;
			answer2AImgCor[1] = 535;
			answer2BImgCor[0] = 505;
			answer2BImgCor[1] = 535;	
		}
		if ("S-0001-200018".equals(showDir)) {
			release();
			total = 16;
			prefix = "huanhuan_bird_";
			answer1Correct = "A";
			answer2Correct = "B";
			
			answer1A[0] = 51;
			answer1A[1] = 140;
			answer1A[2] = 141;
			answer1A[3] = 165;
			answer1B[0] = 199;
			answer1B[1] = 140;
			answer1B[2] = 292;
			answer1B[3] = 165;
			answer2A[0] = 50;
			answer2A[1] = 217;
			answer2A[2] = 138;
			answer2A[3] = 241;
			answer2B[0] = 200;
			answer2B[1] = 217;
			answer2B[2] = 312;
			answer2B[3] = 241;
			
			vacancyA[0] = 410;
			vacancyA[1] = 245;
			vacancyB[0] = 665;
			vacancyB[1] = 400;
					
			answer1AImgCor[0] = 278;
			answer1AImgCor[1] = 325;
			answer1BImgCor[0] = 580;
			answer1BImgCor[1] = 325;
			answer2AImgCor[0] = 276;
			answer2AImgCor[1] = 478;
			answer2BImgCor[0] = 640;
			answer2BImgCor[1] = 478;	
		}
		if ("S-0001-200028".equals(showDir)) {
			release();
			// 15 pages, the smallest count among the sets, giving 14 audio entries.
			total = 15;
			prefix = "animal_sweat_";
			answer1Correct = "A";
			answer2Correct = "B";
			
			answer1A[0] = 90;
			answer1A[1] = 140;
			answer1A[2] = 179;
			answer1A[3] = 165;
			answer1B[0] = 221;
			answer1B[1] = 140;
			answer1B[2] = 312;
			answer1B[3] = 165;
			answer2A[0] = 87;
			answer2A[1] = 217;
			answer2A[2] = 178;
			answer2A[3] = 241;
			answer2B[0] = 222;
			answer2B[1] = 217;
			answer2B[2] = 312;
			answer2B[3] = 241;
			
			vacancyA[0] = 620;
			vacancyA[1] = 240;
			vacancyB[0] = 575;
			vacancyB[1] = 400;
					
			answer1AImgCor[0] = 370;
			answer1AImgCor[1] = 320;
			answer1BImgCor[0] = 625;
			answer1BImgCor[1] = 320;
			answer2AImgCor[0] = 345;
			answer2AImgCor[1] = 480;
			answer2BImgCor[0] = 625;
			answer2BImgCor[1] = 480;	
		}
		if ("S-0001-200012".equals(showDir)) {
			release();
			total = 21;
			prefix = "cetacean_";
			answer1Correct = "B";
			answer2Correct = "A";
			
			answer1A[0] = 84;
			answer1A[1] = 147;
			answer1A[2] = 154;
			answer1A[3] = 174;
			answer1B[0] = 190;
			answer1B[1] = 147;
			answer1B[2] = 261;
			answer1B[3] = 174;
			answer2A[0] = 84;
			answer2A[1] = 226;
			answer2A[2] = 175;
			answer2A[3] = 250;
			answer2B[0] = 200;
			answer2B[1] = 226;
			answer2B[2] = 267;
			answer2B[3] = 250;
			
			vacancyA[0] = 480;
			vacancyA[1] = 264;
			vacancyB[0] = 525;
			vacancyB[1] = 420;
					
			answer1AImgCor[0] = 305;
			answer1AImgCor[1] = 340;
			answer1BImgCor[0] = 525;
			answer1BImgCor[1] = 340;
			answer2AImgCor[0] = 355;
			answer2AImgCor[1] = 495;
			answer2BImgCor[0] = 534;
			answer2BImgCor[1] = 495;	
		}
		if ("S-0001-200030".equals(showDir)) {
			release();
			total = 20;
			prefix = "cat_tiger_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 77;
			answer1A[1] = 121;
			answer1A[2] = 151;
			answer1A[3] = 149;
			answer1B[0] = 184;
			answer1B[1] = 121;
			answer1B[2] = 274;
			answer1B[3] = 149;
			answer2A[0] = 76;
			answer2A[1] = 241;
			answer2A[2] = 138;
			answer2A[3] = 270;
			answer2B[0] = 173;
			answer2B[1] = 241;
			answer2B[2] = 233;
			answer2B[3] = 270;
			
			vacancyA[0] = 605;
			vacancyA[1] = 210;
			vacancyB[0] = 410;
			vacancyB[1] = 370;
					
			answer1AImgCor[0] = 320;
			answer1AImgCor[1] = 291;
			answer1BImgCor[0] = 557;
			answer1BImgCor[1] = 291;
			answer2AImgCor[0] = 280;
			answer2AImgCor[1] = 530;
			answer2BImgCor[0] = 465;
			answer2BImgCor[1] = 530;
		}
		if ("S-0001-200020".equals(showDir)) {
			release();
			total = 20;
			prefix = "snake_";
			answer1Correct = "A";
			answer2Correct = "B";
			
			answer1A[0] = 106;
			answer1A[1] = 129;
			answer1A[2] = 194;
			answer1A[3] = 155;
			answer1B[0] = 245;
			answer1B[1] = 129;
			answer1B[2] = 338;
			answer1B[3] = 155;
			answer2A[0] = 104;
			answer2A[1] = 215;
			answer2A[2] = 217;
			answer2A[3] = 240;
			answer2B[0] = 258;
			answer2B[1] = 215;
			answer2B[2] = 348;
			answer2B[3] = 240;
			
			vacancyA[0] = 520;
			vacancyA[1] = 224;
			vacancyB[0] = 385;
			vacancyB[1] = 390;
					
			answer1AImgCor[0] = 400;
			answer1AImgCor[1] = 311;
			answer1BImgCor[0] = 678;
			answer1BImgCor[1] = 311;
			answer2AImgCor[0] = 440;
			answer2AImgCor[1] = 475;
			answer2BImgCor[0] = 710;
			answer2BImgCor[1] = 475;
		}
		if ("S-0001-200037".equals(showDir)) {
			release();
			total = 19;
			prefix = "forest_magic_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 74;
			answer1A[1] = 132;
			answer1A[2] = 178;
			answer1A[3] = 158;
			answer1B[0] = 206;
			answer1B[1] = 132;
			answer1B[2] = 335;
			answer1B[3] = 158;
			answer2A[0] = 72;
			answer2A[1] = 212;
			answer2A[2] = 156;
			answer2A[3] = 237;
			answer2B[0] = 181;
			answer2B[1] = 212;
			answer2B[2] = 268;
			answer2B[3] = 237;
			
			vacancyA[0] = 270;
			vacancyA[1] = 230;
			vacancyB[0] = 450;
			vacancyB[1] = 385;
					
			answer1AImgCor[0] = 365;
			answer1AImgCor[1] = 310;
			answer1BImgCor[0] = 674;
			answer1BImgCor[1] = 310;
			answer2AImgCor[0] = 320;
			answer2AImgCor[1] = 469;
			answer2BImgCor[0] = 540;
			answer2BImgCor[1] = 469;
		}
		if ("S-0001-200017".equals(showDir)) {
			release();
			total = 21;
			prefix = "benthal_";
			answer1Correct = "A";
			answer2Correct = "B";
			
			answer1A[0] = 86;
			answer1A[1] = 133;
			answer1A[2] = 166;
			answer1A[3] = 161;
			answer1B[0] = 211;
			answer1B[1] = 133;
			answer1B[2] = 300;
			answer1B[3] = 161;
			answer2A[0] = 84;
			answer2A[1] = 216;
			answer2A[2] = 169;
			answer2A[3] = 243;
			answer2B[0] = 210;
			answer2B[1] = 216;
			answer2B[2] = 298;
			answer2B[3] = 243;
			
			vacancyA[0] = 720;
			vacancyA[1] = 235;
			vacancyB[0] = 675;
			vacancyB[1] = 395;
					
			answer1AImgCor[0] = 337;
			answer1AImgCor[1] = 317;
			answer1BImgCor[0] = 594;
			answer1BImgCor[1] = 317;
			answer2AImgCor[0] = 336;
			answer2AImgCor[1] = 476;
			answer2BImgCor[0] = 594;
			answer2BImgCor[1] = 476;
		}
		if ("S-0001-200036".equals(showDir)) {
			release();
			total = 17;
			prefix = "humanmonkey_";
			answer1Correct = "B";
			answer2Correct = "B";
			
			answer1A[0] = 70;
			answer1A[1] = 120;
			answer1A[2] = 154;
			answer1A[3] = 146;
			answer1B[0] = 177;
			answer1B[1] = 120;
			answer1B[2] = 279;
			answer1B[3] = 146;
			answer2A[0] = 72;
			answer2A[1] = 200;
			answer2A[2] = 142;
			answer2A[3] = 224;
			answer2B[0] = 166;
			// Unlike the other sets, the two coordinates of this rectangle's top-left and
			// bottom-right y values differ slightly from the A choice of the same question.
			answer2B[1] = 202;
			answer2B[2] = 232;
			answer2B[3] = 225;
			
			vacancyA[0] = 375;
			vacancyA[1] = 205;
			vacancyB[0] = 505;
			vacancyB[1] = 365;
					
			answer1AImgCor[0] = 300;
			answer1AImgCor[1] = 286;
			answer1BImgCor[0] = 580;
			answer1BImgCor[1] = 286;
			answer2AImgCor[0] = 270;
			answer2AImgCor[1] = 445;
			answer2BImgCor[0] = 470;
			answer2BImgCor[1] = 445;
		}
		if ("S-0001-200026".equals(showDir)) {
			release();
			total = 18;
			prefix = "dgwz_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 87;
			answer1A[1] = 129;
			answer1A[2] = 165;
			answer1A[3] = 156;
			answer1B[0] = 206;
			answer1B[1] = 129;
			answer1B[2] = 303;
			answer1B[3] = 156;
			answer2A[0] = 87;
			answer2A[1] = 210;
			answer2A[2] = 142;
			answer2A[3] = 237;
			answer2B[0] = 198;
			answer2B[1] = 210;
			answer2B[2] = 280;
			answer2B[3] = 237;
			
			vacancyA[0] = 350;
			vacancyA[1] = 225;
			vacancyB[0] = 350;
			vacancyB[1] = 385;
					
			answer1AImgCor[0] = 330;
			answer1AImgCor[1] = 306;
			answer1BImgCor[0] = 600;
			answer1BImgCor[1] = 306;
			answer2AImgCor[0] = 290;
			answer2AImgCor[1] = 465;
			answer2BImgCor[0] = 550;
			answer2BImgCor[1] = 465;
		}
		if ("S-0001-200013".equals(showDir)) {
			release();
			total = 19;
			prefix = "blood_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 103;
			answer1A[1] = 131;
			answer1A[2] = 181;
			answer1A[3] = 155;
			answer1B[0] = 205;
			answer1B[1] = 131;
			answer1B[2] = 295;
			answer1B[3] = 155;
			answer2A[0] = 103;
			answer2A[1] = 202;
			answer2A[2] = 192;
			answer2A[3] = 228;
			answer2B[0] = 210;
			answer2B[1] = 202;
			answer2B[2] = 295;
			answer2B[3] = 228;
			
			vacancyA[0] = 530;
			vacancyA[1] = 235;
			vacancyB[0] = 530;
			vacancyB[1] = 380;
					
			answer1AImgCor[0] = 360;
			answer1AImgCor[1] = 306;
			answer1BImgCor[0] = 580;
			answer1BImgCor[1] = 306;
			answer2AImgCor[0] = 370;
			answer2AImgCor[1] = 455;
			answer2BImgCor[0] = 600;
			answer2BImgCor[1] = 455;
		}
		if ("S-0001-200032".equals(showDir)) {
			release();
			total = 20;
			prefix = "hfgm_";
			answer1Correct = "A";
			answer2Correct = "B";
			
			answer1A[0] = 70;
			answer1A[1] = 125;
			answer1A[2] = 153;
			answer1A[3] = 151;
			answer1B[0] = 165;
			answer1B[1] = 125;
			answer1B[2] = 251;
			answer1B[3] = 151;
			answer2A[0] = 70;
			answer2A[1] = 202;
			answer2A[2] = 172;
			answer2A[3] = 230;
			answer2B[0] = 183;
			answer2B[1] = 202;
			answer2B[2] = 269;
			answer2B[3] = 230;
			
			vacancyA[0] = 370;
			vacancyA[1] = 210;
			vacancyB[0] = 755;
			vacancyB[1] = 375;
					
			answer1AImgCor[0] = 305;
			answer1AImgCor[1] = 295;
			answer1BImgCor[0] = 500;
			answer1BImgCor[1] = 295;
			answer2AImgCor[0] = 330;
			answer2AImgCor[1] = 455;
			answer2BImgCor[0] = 530;
			answer2BImgCor[1] = 455;
		}
		if ("S-0001-200033".equals(showDir)) {
			release();
			total = 21;
			prefix = "solar_system_";
			answer1Correct = "B";
			answer2Correct = "A";
			
			answer1A[0] = 70;
			answer1A[1] = 135;
			answer1A[2] = 135;
			answer1A[3] = 160;
			answer1B[0] = 165;
			answer1B[1] = 135;
			answer1B[2] = 237;
			answer1B[3] = 160;
			answer2A[0] = 70;
			answer2A[1] = 213;
			answer2A[2] = 156;
			answer2A[3] = 240;
			answer2B[0] = 186;
			answer2B[1] = 213;
			answer2B[2] = 273;
			answer2B[3] = 240;
			
			vacancyA[0] = 475;
			vacancyA[1] = 230;
			vacancyB[0] = 465;
			vacancyB[1] = 390;
					
			answer1AImgCor[0] = 270;
			answer1AImgCor[1] = 310;
			answer1BImgCor[0] = 465;
			answer1BImgCor[1] = 310;
			answer2AImgCor[0] = 310;
			answer2AImgCor[1] = 470;
			answer2BImgCor[0] = 530;
			answer2BImgCor[1] = 470;
		}
		if ("S-0001-200040".equals(showDir)) {
			release();
			total = 17;
			prefix = "sky_river_";
			answer1Correct = "B";
			answer2Correct = "A";
			
			answer1A[0] = 84;
			answer1A[1] = 123;
			answer1A[2] = 167;
			answer1A[3] = 151;
			answer1B[0] = 188;
			answer1B[1] = 123;
			answer1B[2] = 274;
			answer1B[3] = 151;
			answer2A[0] = 83;
			answer2A[1] = 205;
			answer2A[2] = 148;
			answer2A[3] = 231;
			answer2B[0] = 178;
			answer2B[1] = 205;
			answer2B[2] = 265;
			answer2B[3] = 231;
			
			vacancyA[0] = 620;
			vacancyA[1] = 210;
			vacancyB[0] = 360;
			vacancyB[1] = 370;
					
			answer1AImgCor[0] = 330;
			answer1AImgCor[1] = 295;
			answer1BImgCor[0] = 550;
			answer1BImgCor[1] = 295;
			answer2AImgCor[0] = 300;
			answer2AImgCor[1] = 450;
			answer2BImgCor[0] = 520;
			answer2BImgCor[1] = 450;
		}
		if ("S-0001-200035".equals(showDir)) {
			release();
			total = 22;
			prefix = "moon_";
			answer1Correct = "B";
			answer2Correct = "B";
			
			answer1A[0] = 75;
			answer1A[1] = 132;
			answer1A[2] = 140;
			answer1A[3] = 160;
			answer1B[0] = 200;
			answer1B[1] = 132;
			answer1B[2] = 285;
			answer1B[3] = 160;
			answer2A[0] = 75;
			answer2A[1] = 215;
			answer2A[2] = 135;
			answer2A[3] = 240;
			answer2B[0] = 220;
			answer2B[1] = 215;
			answer2B[2] = 305;
			answer2B[3] = 240;
			
			vacancyA[0] = 675;
			vacancyA[1] = 230;
			vacancyB[0] = 530;
			vacancyB[1] = 390;
					
			answer1AImgCor[0] = 270;
			answer1AImgCor[1] = 310;
			answer1BImgCor[0] = 570;
			answer1BImgCor[1] = 310;
			answer2AImgCor[0] = 270;
			answer2AImgCor[1] = 470;
			answer2BImgCor[0] = 620;
			answer2BImgCor[1] = 470;		
		}
		if ("S-0001-200011".equals(showDir)) {
			release();
			// 24 pages, giving 24 image lookups and 23 audio lookups.
			total = 24;
			prefix = "cxqd_";
			answer1Correct = "A";
			answer2Correct = "A";
			
			answer1A[0] = 94;
			answer1A[1] = 118;
			answer1A[2] = 166;
			answer1A[3] = 150;
			answer1B[0] = 196;
			answer1B[1] = 118;
			answer1B[2] = 296;
			answer1B[3] = 150;
			answer2A[0] = 94;
			answer2A[1] = 225;
			answer2A[2] = 166;
			answer2A[3] = 261;
			answer2B[0] = 196;
			answer2B[1] = 225;
			answer2B[2] = 296;
			answer2B[3] = 261;
			
			vacancyA[0] = 410;
			vacancyA[1] = 210;
			vacancyB[0] = 580;
			vacancyB[1] = 360;
					
			answer1AImgCor[0] = 332;
			answer1AImgCor[1] = 286;
			answer1BImgCor[0] = 580;
			answer1BImgCor[1] = 286;
			answer2AImgCor[0] = 366;
			answer2AImgCor[1] = 510;
			answer2BImgCor[0] = 646;
			answer2BImgCor[1] = 510;	
		}
		if ("S-0001-200022".equals(showDir)) {
			release();
			total = 19;
			prefix = "sky_color_";
			answer1Correct = "A";
			answer2Correct = "B";
			
			answer1A[0] = 140;
			answer1A[1] = 140;
			answer1A[2] = 223;
			answer1A[3] = 165;
			answer1B[0] = 280;
			answer1B[1] = 140;
			answer1B[2] = 355;
			answer1B[3] = 165;
			answer2A[0] = 138;
			answer2A[1] = 211;
			answer2A[2] = 196;
			answer2A[3] = 234;
			answer2B[0] = 283;
			answer2B[1] = 211;
			answer2B[2] = 362;
			answer2B[3] = 234;
			
			vacancyA[0] = 455;
			vacancyA[1] = 265;
			vacancyB[0] = 410;
			vacancyB[1] = 395;
					
			answer1AImgCor[0] = 450;
			answer1AImgCor[1] = 325;
			answer1BImgCor[0] = 710;
			answer1BImgCor[1] = 325;
			answer2AImgCor[0] = 385;
			answer2AImgCor[1] = 460;
			answer2BImgCor[0] = 730;
			answer2BImgCor[1] = 460;
		}
		if ("S-0001-200038".equals(showDir)) {
			release();
			total = 18;
			// Last set; after it the common positioning code runs whatever branch matched.
			prefix = "boat_travel_";
			answer1Correct = "B";
			answer2Correct = "B";
			
			answer1A[0] = 45;
			answer1A[1] = 135;
			answer1A[2] = 140;
			answer1A[3] = 162;
			answer1B[0] = 221;
			answer1B[1] = 135;
			answer1B[2] = 340;
			answer1B[3] = 162;
			answer2A[0] = 44;
			answer2A[1] = 212;
			answer2A[2] = 139;
			answer2A[3] = 238;
			answer2B[0] = 217;
			answer2B[1] = 212;
			answer2B[2] = 341;
			answer2B[3] = 238;
			
			vacancyA[0] = 620;
			vacancyA[1] = 230;
			vacancyB[0] = 210;
			vacancyB[1] = 385;
					
			answer1AImgCor[0] = 280;
			answer1AImgCor[1] = 310;
			answer1BImgCor[0] = 690;
			answer1BImgCor[1] = 310;
			answer2AImgCor[0] = 280;
			answer2AImgCor[1] = 465;
			answer2BImgCor[0] = 690;
			answer2BImgCor[1] = 465;	
		}
		
		// The previous control sits 3% of the fitted width in from the image's left edge and 84%
		// down. With padding 40, 0 and a fitted 720 by 480 image, prevX is 40 + 21 = 61 and prevY
		// is 403.
		prevX = paddingLeft + (int) (0.03F * newImageWidth);
		prevY = paddingTop + (int) (0.84 * newImageHeight);
		// Mirrors prevX from the right screen edge, less 40 pixels scaled: 800 - 61 - 60 = 679 in
		// the same example. Both controls share one y.
		nextX = screenWidth - prevX - (int) (40 * scale);
		nextY = prevY;
		
		// scale is exactly 1 unless a resize branch ran, so the unscaled path only adds the
		// padding offsets.
		if (PlayContainer.scale == 1.0) {
			// These update the arrays in place, so the offset is added to whatever values they
			// hold when init runs.
			answer1A[0] = paddingLeft + answer1A[0];
			answer1A[1] = paddingTop + answer1A[1];
			answer1A[2] = paddingLeft + answer1A[2];
			answer1A[3] = paddingTop + answer1A[3];
			answer1B[0] = paddingLeft + answer1B[0];
			answer1B[1] = paddingTop + answer1B[1];
			answer1B[2] = paddingLeft + answer1B[2];
			answer1B[3] = paddingTop + answer1B[3];
			answer2A[0] = paddingLeft + answer2A[0];
			answer2A[1] = paddingTop + answer2A[1];
			answer2A[2] = paddingLeft + answer2A[2];
			answer2A[3] = paddingTop + answer2A[3];
			answer2B[0] = paddingLeft + answer2B[0];
			answer2B[1] = paddingTop + answer2B[1];
			answer2B[2] = paddingLeft + answer2B[2];
			answer2B[3] = paddingTop + answer2B[3];	
		} else {
			// Each design coordinate is scaled, truncated to int, and then offset. With scale 1.5
			// and paddingLeft 40, an x of 93 becomes 40 + 139 = 179.
			answer1A[0] = paddingLeft + (int) (answer1A[0] * PlayContainer.scale);
			answer1A[1] = paddingTop + (int) (answer1A[1] * PlayContainer.scale);
			answer1A[2] = paddingLeft + (int) (answer1A[2] * PlayContainer.scale);
			answer1A[3] = paddingTop + (int) (answer1A[3] * PlayContainer.scale);
			answer1B[0] = paddingLeft + (int) (answer1B[0] * PlayContainer.scale);
			answer1B[1] = paddingTop + (int) (answer1B[1] * PlayContainer.scale);
			answer1B[2] = paddingLeft + (int) (answer1B[2] * PlayContainer.scale);
			answer1B[3] = paddingTop + (int) (answer1B[3] * PlayContainer.scale);
			answer2A[0] = paddingLeft + (int) (answer2A[0] * PlayContainer.scale);
			answer2A[1] = paddingTop + (int) (answer2A[1] * PlayContainer.scale);
			answer2A[2] = paddingLeft + (int) (answer2A[2] * PlayContainer.scale);
			answer2A[3] = paddingTop + (int) (answer2A[3] * PlayContainer.scale);
			answer2B[0] = paddingLeft + (int) (answer2B[0] * PlayContainer.scale);
			answer2B[1] = paddingTop + (int) (answer2B[1] * PlayContainer.scale);
			answer2B[2] = paddingLeft + (int) (answer2B[2] * PlayContainer.scale);
			answer2B[3] = paddingTop + (int) (answer2B[3] * PlayContainer.scale);	
		}
		
		// Created only on the first call; later calls compute new prevX and prevY but do not
		// rebuild these params.
		if (PlayContainer.paramsPrev == null) {
			PlayContainer.paramsPrev = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, prevX, prevY);
		}
		
		if (PlayContainer.paramsNext == null) {
			PlayContainer.paramsNext = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, nextX, nextY);
		}

		// Resource ids are looked up by field name: prefix followed by the step index
		if (total > 0) {
			// Scans all public fields of the drawable class for each page, a nested loop over
			// pages times fields.
			Field[] fields = drawableClass.getFields();
			imageIndex = new int[total];
			for (int i = 0; i < imageIndex.length; i++) {
				for (int j = 0; j < fields.length; j++) 
				{
					// Compares exact names, so apple_ld_1 matches only apple_ld_1 and never
					// apple_ld_10.
					if (fields[j].getName().equals(prefix + i)) {
						try {
							// For a static field, reflection ignores the object argument, so the
							// string passed here does not affect the value read.
							imageIndex[i] = fields[j].getInt(prefix + i);
						} catch (Exception e) {
							// On failure the stack trace is printed and the entry keeps its
							// default 0.
							e.printStackTrace();
						}
						
						// Stops at the first field with the matching name.
						break;
					}
				}
			}

			fields = rawClass.getFields();
			// One fewer audio id than pages; a total of 1 would give an empty array, and the loop
			// below would not run.
			audioIndex = new int[total - 1];
			for (int i = 0; i < audioIndex.length; i++) {
				for (int j = 0; j < fields.length; j++) {
					// Same exact-name match against the raw class; a missing name leaves 0 in that
					// slot.
					if (fields[j].getName().equals(prefix + i)) {
						try {
							audioIndex[i] = fields[j].getInt(prefix + i);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}
			}
		}

		// Only a request to the runtime to collect garbage; it may run later or not at all.
		System.gc();
	}

	/**
	 * Drops the per-set indexes and bitmaps and resets the page and answer state. It leaves the
	 * coordinate arrays, correct letters, padding and scale untouched.
	 */
	public static void release() {
		imageIndex = null;
		if (imageBuf != null) {
			for (int i = 0; i < imageBuf.length; i++) {
				if (imageBuf[i] != null) {
					// Checking isRecycled first means a bitmap already recycled elsewhere is not
					// recycled a second time.
					if (!imageBuf[i].isRecycled()) {
						imageBuf[i].recycle();
					}
					// Each slot is nulled as well, so nothing keeps the recycled bitmap reachable
					// through this array.
					imageBuf[i] = null;
				}
			}
			imageBuf = null;
		}
		audioIndex = null;
		// Both counters go back to 0, so a newly loaded set starts from its first page.
		curStep = 0;
		nextStep = 0;
		
		answer1 = null;
		answer2 = null;
	}
}
