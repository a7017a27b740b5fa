/*
 * Holds the game's shared settings and state behind one lazily created instance: physics and
 * camera constants, shelf index groups, store links chosen by PUBLISH_MODE, the current and best
 * run times, the sound volume and cached screen metrics. The best time and the volume are stored
 * through SharedPreferences in two separate preference files. Their in-memory copies change only
 * when callers push values in through setBestTime or initVolume.
 */
package com.brinono.falldownlite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public class App {

	public static final float GRAVITY = 1000f;
	public static final float WALL_SIZE = 21.333f;
	public static final long BONUS = 11000;
	public static int PUBLISH_MODE = 1;
    public static int CAMERA_WIDTH = 720;
    public static int CAMERA_HEIGHT = 480;
    public static int CAMERA_REAL_WIDTH = 720;
    public static int CAMERA_REAL_HEIGHT = 480;
    public static float HEIGHT_ALPHA = 0;
    public static float SCREEN_ALPHA = 1.3333f;
    
    public static final String PREFS_NAME = "com.brinono.falldownlite.besttime";
    public static final String PREFS_VOLUME = "com.brinono.falldownlite.volume";
    
    public final static int SHELVES_NUMBER = 12;
    
    /**
     * Each shelf group holds indices in 0..SHELVES_NUMBER-1. The LEFT, CENTER and RIGHT groups
     * together cover 0 to 11 once each, and every SMALL group is a subset of its matching full
     * group, e.g. {3, 4} within {0, 1, 2, 3, 4}.
     */
    public static int[] LEFT_SMALL_SHELVES = new int[]{3, 4};
    public static int[] CENTER_SMALL_SHELVES = new int[]{6};
    public static int[] RIGHT_SMALL_SHELVES = new int[]{9, 10, 11};
    
    public static int[] LEFT_SHELVES = new int[]{0, 1, 2, 3, 4};
    public static int[] CENTER_SHELVES = new int[]{5, 6};
    public static int[] RIGHT_SHELVES = new int[]{7, 8, 9, 10, 11};
    
    public final static float BONUS_TIME = 0.7f;
    public final static long TRANSPARENT_TIME = 5000;

	//----------Publishing constants----------//
	private final String AMAZON_RATE = "http://www.amazon.com/gp/mas/dl/android?p=com.brinono.falldownlite";
	private final String AMAZON_MORE = "http://www.amazon.com/gp/mas/dl/android?s=examplegames";
	private final String MARKET_RATE = "market://details?id=com.brinono.falldownlite";
	private final String MARKET_MORE = "market://search?q=com.brinono";
	private final String MARKET_LINK = "https://market.android.com/details?id=com.brinono.falldownlite";

	private App() { }

	public void init(Activity activity) { }
	
	/**
	 * Mode 1 returns the same rate page as RATE(); any other mode returns the web details page
	 * instead of the market rate URI.
	 */
	public String LINK() {
		return ((PUBLISH_MODE == 1) ? AMAZON_RATE : MARKET_LINK);
	}
	
	public String MORE() {
		return ((PUBLISH_MODE == 1) ? AMAZON_MORE : MARKET_MORE);
	}
	
	public String RATE() {
		return ((PUBLISH_MODE == 1) ? AMAZON_RATE : MARKET_RATE);
	}
	//----------Publishing constants ends----------//

	private GameActivity game;
	private long time;
	/**
	 * Kept in memory only: setBestTime never writes to preferences, and saveTime never updates
	 * this field, so callers keep the two in step.
	 */
	private long bestTime;
	private float volume = 1;
	
	/**
	 * Overwrites the stored best time without comparing, so the caller decides whether the run
	 * beat it. Nothing is written when activity is null, and commit writes synchronously.
	 */
	public void saveTime (Activity activity, long time) {
	    if (activity != null) {
	    	SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, 0);
	    	SharedPreferences.Editor editor = settings.edit();
	    	editor.putLong("bTime", time);
	    	editor.commit();	    
		}	
	}
	
	/**
	 * Returns 0 when nothing has been saved yet, so zero means no record exists.
	 */
	public long getBestTime(Activity act) {
		SharedPreferences settings = act.getSharedPreferences(PREFS_NAME, 0);
		return settings.getLong("bTime", 0);
	}
	
	/**
	 * Example: 65432 ms gives time 65, seconds "5", minutes "1" and mill "432", which are padded
	 * to "01:05:432". Whole hours are dropped by the % 3600, so 3665000 ms also shows "01:05:000".
	 */
	public String timeToText(long timeMillis) {
		long time = timeMillis / 1000;
		String seconds = Integer.toString((int)(time % 60));
		String minutes = Integer.toString((int)((time % 3600) / 60));
		String mill = timeMillis % 1000 + "";
		// Two passes are needed only for mill, which may need two leading zeros: 7 ms becomes "07"
		// and then "007".
		for (int i = 0; i < 2; i++) {
			if(seconds.length() < 2){
				seconds = "0" + seconds;
			}
			if(minutes.length() < 2){
				minutes = "0" + minutes;
			}
			if (mill.length() < 3) {
				mill = "0" + mill;
			}
		}
		return minutes + ":" + seconds + ":" + mill;
	}
	
	public GameActivity getGame() {
		return game;
	}

	public void setGame(GameActivity game) {
		this.game = game;
	}

	public void setBestTime(long time) {
		bestTime = time;
	}

	public long getBestTime() {
		return bestTime;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	public void saveVolume (float volume, Activity activity) {
	    if (activity != null) {
	    	SharedPreferences settings = activity.getSharedPreferences(PREFS_VOLUME, 0);
	    	SharedPreferences.Editor editor = settings.edit();
	    	editor.putFloat("volume", volume);
	    	editor.commit();	    
		}	
	}
	
	/**
	 * Must run before getVolume() reflects the stored setting; until then that getter returns the
	 * field's default of 1.
	 */
	public void initVolume(Activity act) {
		volume = getVolume(act);
	}

	public float getVolume() {
		return volume;
	}
	
	/**
	 * Falls back to full volume 1 when no volume has been saved.
	 */
	public float getVolume(Activity act) {
		SharedPreferences settings = act.getSharedPreferences(PREFS_VOLUME, 0);
		return settings.getFloat("volume", 1);
	}
	
    private DisplayMetrics displayMetrics;

	/**
	 * Metrics are read once, from the first activity passed in; later calls return those cached
	 * pixel sizes whatever activity they receive.
	 */
	public int getWidth(Activity context) {
		if(displayMetrics == null) {
			initMetrics(context);
		}
		return displayMetrics.widthPixels;
	}
	
	public int getHeight(Activity context) {
		if(displayMetrics == null) {
			initMetrics(context);
		}
		return displayMetrics.heightPixels;
	}
	
	private void initMetrics(Activity context) {
		displayMetrics = new DisplayMetrics();		
		context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	}
    private static App instance;
    
    /**
     * Created on the first call, so every caller shares the same times, volume and metrics.
     */
    public static App getInstance(){
    	if(instance == null){
    		instance = new App();
    	}
    	return instance;
    }
}
