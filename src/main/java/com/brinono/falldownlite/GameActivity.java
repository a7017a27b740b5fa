/*
 * Runs a tilt-controlled falling-ball game on AndEngine with Box2D physics, on a camera turned 90
 * degrees. The loading callbacks build the camera, textures, sounds, walls and timers in turn, and
 * onLoadComplete drops the first ball. Each frame the physics world calls update() before
 * stepping: it scrolls the background and shelves at a slowly rising speed, spawns shelves and
 * bonuses, and removes balls that reach the finish line. The game ends once no ball is left.
 * Accelerometer events set gravity, the contact listener tracks balls resting on shelves and plays
 * sounds, and a tap on the pause sprite opens the pause screen.
 */
package com.brinono.falldownlite;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.brinono.falldownlite.engine.MParallaxBackground;
import com.brinono.falldownlite.object.Ball;
import com.brinono.falldownlite.object.BallType;
import com.brinono.falldownlite.object.BaseObject;
import com.brinono.falldownlite.object.Position;
import com.brinono.falldownlite.object.Shelf;

import java.util.Random;
import java.util.Vector;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Acts as the accelerometer listener, the Box2D contact listener and the scene touch listener, so
 * all input reaches this one object.
 */
public class GameActivity extends BaseGameActivity implements SensorEventListener, ContactListener 
, Scene.IOnSceneTouchListener
{
	private Scene scene; //сцена
	private GamePhysicsWorld physicsWorld; //физика
	private BitmapTextureAtlas bitmapTextureAtlas;// изображение мяча
	private TextureRegion ballTextureRegion; //текстура изображения
	private AdView adView;
	/**
	 * Set by pause and finish, cleared in onResumeGame; the ball connectors in addBall read it to
	 * mute balls and stop syncing sprites.
	 */
	private boolean isOnPause; //пауза
	private SensorManager mSensorManager; //сенсор
	/**
	 * Highest horizontal gravity seen so far: onSensorChanged never lets x drop below it, so
	 * sideways pull can only grow during a game.
	 */
	private float gravityX = 0; //смещение по оси Х
	
	/**
	 * Added to parallaxValue and passed to every shelf and bonus move each update; it grows by
	 * 0.003 per update and drops by App.BONUS_TIME for each clock bonus.
	 */
	private float speed = 3f; //СКОРОСТЬ ДВИЖЕНИЯ ПОЛОК
	private Vector<Shelf> shelves = new Vector<Shelf>(); //вектор всех полок
	private Vector<Ball> balls = new Vector<Ball>(); //массив мячей
	/**
	 * Entry i holds the texture of Shelf.getFILE(i), so a shelf index taken from the App shelf
	 * arrays also selects its texture.
	 */
	public Vector<TextureRegion> shelvesTexture = new Vector<TextureRegion>();  // вектор текстур полок
	
	private MParallaxBackground background; //фоновое изображение
	private BitmapTextureAtlas bgTextureAtlas;
	private TextureRegion parallaxTextureRegion;
	
	private Font font; //текст
	private BitmapTextureAtlas fontTexture;
	private ChangeableText timerText; //текст таймера
	/**
	 * Written by the 0.05 s timer handler and copied into timerText at the end of each update().
	 */
	private String currentTime = "00:00:00"; //время
	/**
	 * Milliseconds of total engine time; doFinish stores it as the game's score.
	 */
	private long timer = 0; //секундомер	
	
	/**
	 * A 1-pixel strip at x = -30 with no physics body; any ball or bonus sprite overlapping it is
	 * removed in update().
	 */
	private Shape finish; //место для окончания игры

	private Random rand; //рандомный генератор
	/**
	 * parallaxValue is the total scroll distance; lastParallax is its value when the last shelf
	 * was spawned, and a new shelf comes after a gap of more than 200.
	 */
	private float parallaxValue = 0; //смешение фона
	private float lastParallax = 0; //позиция фона для подсчета
	
	private BitmapTextureAtlas clockTexture;
	private TextureRegion clockTextureRegion; //изображение времени
	
	/**
	 * Raised by the bonus timer in update() and consumed by the next addRandomShelf, which puts
	 * the bonus on that shelf.
	 */
	private boolean bBonus; //бонус или нет
	/**
	 * The single pending bonus, or null; a new one replaces this reference only through addBonus.
	 */
	private Ball bonus; //бонусыный мяч
	
	private Sound alphaSound; //звуки
	private Sound collideSound;
	private Sound fallSound;
	/**
	 * Time of the last ball-to-ball sound; beginContact plays it at most once per 300 ms.
	 */
	private long lastCollideTime;
	
	private boolean transparent; //прозрачность
	/**
	 * Start of the current transparency in ms; update() ends it once App.TRANSPARENT_TIME has
	 * passed.
	 */
	private long transparentTime = 0; //таймер прозрачности
	
	private long bonusTime = 0; //время появления бонуса
	
	private Sprite pause; //кнопка паузы
	private BitmapTextureAtlas pauseTexture;
	private TextureRegion pauseTextureRegion;
	
	
	@Override
	public Engine onLoadEngine()
	{
		// Width and height are passed swapped and the camera is turned 90 degrees, so scene
		// coordinates are rotated against the portrait screen; the touch handler and the timer
		// text compensate for this.
		Camera camera = new Camera(App.CAMERA_REAL_HEIGHT/4.0f + App.HEIGHT_ALPHA, -App.CAMERA_REAL_HEIGHT/4.0f - App.HEIGHT_ALPHA, App.CAMERA_HEIGHT, App.CAMERA_WIDTH);
		camera.setRotation(90);
		
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera).setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		// Touch events run on the update thread, so doPause and update() never touch game state at
		// the same time.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources()
	{
		this.bgTextureAtlas = new BitmapTextureAtlas(4096, 1024, TextureOptions.DEFAULT);
		this.bitmapTextureAtlas = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.clockTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.fontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.pauseTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.ballTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas, this, "ball.png", 0, 0);
		this.clockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.clockTexture, this, "clock_1.png", 0, 0);
		this.pauseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.pauseTexture, this, "pause.png", 0, 0);
		this.parallaxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bgTextureAtlas, this, "bg.jpg", 0, 0);
		
		// Each shelf image gets its own 64x512 atlas, loaded at once, in the same order as
		// Shelf.getFILE indices.
		for (int i = 0; i < App.SHELVES_NUMBER; i++) {
			BitmapTextureAtlas tex =new BitmapTextureAtlas(64, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.shelvesTexture.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, this, Shelf.getFILE(i), 0, 0));
			mEngine.getTextureManager().loadTexture(tex);
		}
		
		this.font = new Font(this.fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 26, true, Color.BLACK);
		
		// The atlases and the font must be loaded through the managers before any region or text
		// built on them can be drawn.
		mEngine.getTextureManager().loadTextures(this.bitmapTextureAtlas, this.bgTextureAtlas, this.clockTexture, this.fontTexture, this.pauseTexture);
		mEngine.getFontManager().loadFont(this.font);
		
		SoundFactory.setAssetBasePath("mfx/");
		
		// If a sound fails to load, the exception is only printed and the sounds not yet made stay
		// null; the fall and alpha sounds are null-checked where they are played. The fall and
		// collide sounds play 0.2 below the app volume.
		try {
			
			this.alphaSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "invisible_ball_sound.wav");
			this.collideSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "fall.mp3");
			this.fallSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "woodcollision.mp3");
			
			this.fallSound.setVolume(App.getInstance().getVolume() - 0.2f);
			this.collideSound.setVolume(App.getInstance().getVolume() - 0.2f);
			this.alphaSound.setVolume(App.getInstance().getVolume());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Scene onLoadScene()
	{
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		this.scene = new Scene();
		this.scene.setBackground(new ColorBackground(0, 0, 0));
		this.scene.setOnSceneTouchListener(this);
		
		// Gravity starts at (0, App.GRAVITY) with sleeping disabled; the accelerometer replaces it
		// later.
		this.physicsWorld = new GamePhysicsWorld(new Vector2(0, App.GRAVITY), false);
		this.physicsWorld.setContinuousPhysics(false);
		this.physicsWorld.setContactListener(this);
		
		this.background = new MParallaxBackground(0, 0, 0);
		// A factor of -1 makes the background image scroll as setParallaxValue raises the offset
		// in update().
		this.background.attachParallaxEntity(new MParallaxBackground.ParallaxEntity(-1.0f, new Sprite(-App.CAMERA_REAL_HEIGHT/4.0f - App.HEIGHT_ALPHA, App.CAMERA_REAL_HEIGHT/4.0f + App.HEIGHT_ALPHA, App.CAMERA_WIDTH , App.CAMERA_HEIGHT, this.parallaxTextureRegion)));
		this.scene.setBackground(this.background);
		
        //таймер
        this.timerText = new ChangeableText(61, App.CAMERA_HEIGHT - 105, this.font, currentTime);
        // Turned -90 degrees, against the camera's 90-degree turn.
        this.timerText.setRotation(-90);
        
        //кнопка паузы
        this.pause = new Sprite(80, 30, this.pauseTextureRegion);
        
		// wallWidth is the inset of ground and roof from the edges; the right wall reaches 10
		// units past both ends so that no gap is left at the corners.
		final int wallWidth = (int) (App.CAMERA_HEIGHT / App.WALL_SIZE);
		final Shape ground = new Rectangle(0, App.CAMERA_HEIGHT - wallWidth, App.CAMERA_WIDTH - 1, 1);
		final Shape roof = new Rectangle(0, wallWidth, App.CAMERA_WIDTH, 1);
		
		this.finish = new Rectangle(-30, 0, 1, App.CAMERA_HEIGHT);
		final Shape right = new Rectangle(App.CAMERA_WIDTH, -10, 2, App.CAMERA_HEIGHT + 20);
		
		// Density 30, no elasticity and no friction, so balls slide along the walls without
		// bouncing.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(30, 0, 0);
		PhysicsFactory.createBoxBody(this.physicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.physicsWorld, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.physicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);
		
		roof.setAlpha(0f);
		ground.setAlpha(0f);
		right.setAlpha(0f);
		
		// Six children are attached here, in this order. Shelves and balls are later inserted at
		// getChildCount() - 3, before the right wall, the timer text and the pause button, so
		// those stay drawn on top.
		this.scene.attachChild(ground);
		this.scene.attachChild(roof);
		this.scene.attachChild(this.finish);
		this.scene.attachChild(right);
		this.scene.attachChild(this.timerText);
		this.scene.attachChild(this.pause);
		
		// Registering the physics world as an update handler makes it run each frame, and through
		// GamePhysicsWorld.onUpdate it drives update().
		this.scene.registerUpdateHandler(this.physicsWorld);
		
		// A failed accelerometer registration is only logged, and the game keeps its initial
		// gravity.
		try {
			mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        } catch (Exception ex) {             
            Log.w("Sensor warrning", ex); 
        } 
		
		// Every 0.05 s the engine's total seconds become ms, e.g. 12.3456 s gives 12345, which
		// App.timeToText formats for display.
		this.scene.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				timer = (long) (mEngine.getSecondsElapsedTotal()*1000);
				
				currentTime = App.getInstance().timeToText(timer);
				System.out.println(" timer ");
			}
		}));
		
		return this.scene;
	}

	@Override
	public void onLoadComplete()
	{
		//start
		this.bonusTime = System.currentTimeMillis();
		// bonusTime starts now, so the first bonus flag rises App.BONUS ms after the game starts.
		this.balls.add(addBall(10, App.CAMERA_WIDTH/2, true, BallType.BALL));
	}
	
	
	/**
	 * Runs once per frame, before the physics step, so bodies are destroyed outside the Box2D
	 * step. The order matters: shelves move before removal, bonuses are settled before balls are
	 * counted, and the game can end before new shelves spawn.
	 */
	private void update() {
		//изменение скорости
		this.parallaxValue = this.parallaxValue + speed;
		// Speed grows per frame, not per second, e.g. after 1000 frames it has risen from 3 to 6.
		this.speed += 0.003f;
		this.background.setParallaxValue(this.parallaxValue);
		
		//движение полок
		for (int i = 0; i < this.shelves.size(); i++) {
			final Shelf shelf = this.shelves.elementAt(i);
			shelf.move(speed);
		}
		
		//уничтожение полок
		for (int i = 0; i < this.shelves.size(); i++) {
			final Shelf shelf = this.shelves.elementAt(i);
			
			if (shelf.isbDestroy()) {
				// destroyBody unregisters the shelf's connector first (see GamePhysicsWorld)
				// before the sprite is detached.
				this.physicsWorld.destroyBody(shelf.getBody());
				this.scene.detachChild(shelf.getSprite());
				this.shelves.remove(shelf);
				i--;
			}
		}
		
		//перемещение бонуса
		if (this.bonus != null) {
			this.bonus.move(speed);
			
			//бонус не достиг конеца экрана
			if ( !this.finish.collidesWith(bonus.getSprite()) ) {
				
				for (int i = 0; i < this.balls.size(); i++) {
					Ball ball = this.balls.elementAt(i);
					
					if ( ball.getSprite().collidesWith(bonus.getSprite()) ) {
						// A BALL bonus becomes a normal ball and keeps its body and sprite; the
						// clock and blue bonuses apply their effect and are then destroyed.
						if (this.bonus.getBallType() == BallType.BALL) {
							this.bonus.setActive();
							this.bonus.setBonus(false);
							this.balls.add(this.bonus);
						} else if (this.bonus.getBallType() == BallType.CLOCK) {
							this.doTimeBonus();
							this.physicsWorld.destroyBody(this.bonus.getBody());
							this.bonus.getSprite().detachSelf();
							this.bonus.release();
						} else if (this.bonus.getBallType() == BallType.BLUEBALL) {
							this.doTransparent();
							this.physicsWorld.destroyBody(this.bonus.getBody());
							this.bonus.getSprite().detachSelf();
							this.bonus.release();
						}
						
						// Clearing bonus and breaking out of the loop let only one ball collect
						// it.
						this.bonus = null;
						break;
					}
				}
			} else { //бонус достиг конца экрана
				// A bonus that reaches the finish strip uncollected is dropped.
				this.physicsWorld.destroyBody(this.bonus.getBody());
				this.bonus.getSprite().detachSelf();
				this.bonus.release();
				this.bonus = null;
			}
		}
		
		//проверка времени прозрачности
		if (this.transparent) {
			if (System.currentTimeMillis() - this.transparentTime > App.TRANSPARENT_TIME) {
				this.doUnTransparent();
			}
		}
		
		//уничтожение мячей
		for (int i = 0; i < this.balls.size(); i++) {
			Ball ball = this.balls.elementAt(i);
			
			// Balls on the finish strip or flagged for destruction are removed, with the same i--
			// re-check as for shelves; collected BALL bonuses count here too.
			if (this.finish.collidesWith(ball.getSprite()) || ball.isbDestroy()) {
				this.physicsWorld.destroyBody(ball.getBody());
				this.scene.detachChild(ball.getSprite());
				ball.release();
				this.balls.remove(ball);
				i--;
			}
		}
		
		//завершение игры
		if (this.balls.isEmpty()) {
			this.doFinish();
		}
		
		//создание полок
		if (this.parallaxValue - this.lastParallax > 200) {
			this.addRandomShelf();
			
			this.lastParallax = this.parallaxValue;
		}
		
		//создание бонуса
		if (System.currentTimeMillis() - this.bonusTime > App.BONUS) {
			this.bBonus = true;
			
			this.bonusTime = System.currentTimeMillis();
		}
		
		//печать времени
		this.timerText.setText(this.currentTime);
	}

	//окончание игры
	private void doFinish() {
		
		// Setting isOnPause mutes every ball before the engine stops.
		this.isOnPause = true;
		mEngine.stop();
		
		
		this.finish();
		App.getInstance().setTime(this.timer);
		
		// A longer survival time is better, so the best time is saved only when this game lasted
		// longer.
		if (App.getInstance().getBestTime() < App.getInstance().getTime()) {
			App.getInstance().saveTime(this, App.getInstance().getTime());
			App.getInstance().setBestTime(App.getInstance().getTime());
		}
		
		Intent pauseIntent = new Intent(this, EndActivity.class);
    	pauseIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(pauseIntent);
		
	}
	
	//пауза
	private void doPause() {
		// The activity is handed to App.setGame before the pause screen opens; resumeGame restarts
		// the engine.
		this.isOnPause = true;
		this.saveInstance();
		
    	Intent pauseIntent = new Intent(this, PauseActivity.class);
    	pauseIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(pauseIntent);
	}
	
	public void saveInstance() {
		App.getInstance().setGame(this); //запоминание игры
	}
	
	//включение невидимости
	private void doTransparent() {
		// Shelf bodies are switched off so the balls fall through them. Collecting another blue
		// bonus resets transparentTime and restarts the full period.
		this.transparent = true;
		
		this.transparentTime = System.currentTimeMillis();
		
		for (int i = 0; i < this.shelves.size(); i++) {
			final Shelf shelf = this.shelves.elementAt(i);
			shelf.getBody().setActive(false);
		}
		
		for (int i = 0; i < this.balls.size(); i++) {
			Ball ball = this.balls.elementAt(i);
			
			// A pending bonus keeps full opacity; only balls in play fade to half alpha.
			if ( !ball.isBonus() ) {
				ball.getSprite().setAlpha(0.5f);
				ball.setTransparent(true);
			}
		}
		
		if (this.alphaSound != null) {
			this.alphaSound.play();
		}
	}
	
	//выключение невидимости
	private void doUnTransparent() {
		// All shelves, including those spawned while transparent, are switched back on, and all
		// balls return to full opacity.
		this.transparent = false;
		
		for (int i = 0; i < this.shelves.size(); i++) {
			this.shelves.elementAt(i).getBody().setActive(true);
		}
		
		for (int i = 0; i < this.balls.size(); i++) {
			Ball ball = this.balls.elementAt(i);
			ball.getSprite().setAlpha(1.0f);
			ball.setTransparent(false);
		}
	}
	
	//замедление при времени
	private void doTimeBonus() {
		// No lower limit is applied, so each clock bonus lowers the speed by the same fixed
		// amount.
		this.speed -= App.BONUS_TIME;
	}

	
	//выбор рандомной полки
	public int getRandomIndex() {
		// Picks left, center or right with equal chance, then a uniform index from that side's App
		// shelf array.
		int result = 0;
		
		// This also sets the rand field that getRandomBool uses, so getRandomBool needs
		// getRandomIndex or getRandom to have run first; addRandomShelf keeps that order.
		this.rand = new Random();
		int randPosition = rand.nextInt(3);
		
		switch (randPosition) {
			case 0:
				result = App.LEFT_SHELVES[getRandom(App.LEFT_SHELVES.length)];
				break;
			case 1:
				result = App.CENTER_SHELVES[getRandom(App.CENTER_SHELVES.length)];
	         	break;
	
	       	case 2:
	       		result = App.RIGHT_SHELVES[getRandom(App.RIGHT_SHELVES.length)];
	       		break;
		
	       	default:
	       		result = this.rand.nextInt(11);
	       		break;
		}
		
		return result;
	}
	
	//рандом
	public int getRandom(int r) { 
		this.rand = new Random();
		return this.rand.nextInt(r); 
	}
	
	//рандомный булиан
	public boolean getRandomBool() {
		return this.rand.nextBoolean();
	}
	
	//добавление рандомной полки (к малой полке в 50% случаев добавляется второй элемент)
	private void addRandomShelf() {
		// Density 0.2, no elasticity and no friction for both shelves of a spawn.
		final FixtureDef shelfFixture = PhysicsFactory.createFixtureDef(0.2f, 0, 0);
		
		int random = this.getRandomIndex();
		final Shelf shelf = new Shelf(this, this.shelvesTexture.elementAt(random), random);
		shelf.initShelf(this.physicsWorld, shelfFixture);
		
		this.shelves.add(shelf);
		
		Shelf second = null;
		this.addShelfOnScene(shelf);
		
		// Only small shelves can get a partner, and addSecondShelf adds one in half the cases.
		if (shelf.isSmall()) {
			second = this.addSecondShelf(shelfFixture, shelf.getPosition(), shelf);
		}
		
		if (this.bBonus) {
			this.bBonus = false;
			
			// When a second shelf exists, the bonus goes on it or on the first one with equal
			// chance.
			if (second != null && !this.getRandomBool()) {
				this.addBonus(second);
			} else {
				this.addBonus(shelf);
			}
				
		}
		
		// Shelves spawned during transparency are switched off too, or balls would land on them
		// before doUnTransparent.
		if (this.transparent) {
			shelf.getBody().setActive(false);
			if (second != null) {
				second.getBody().setActive(false);
			}
		}
	}
	
	//добавление бонуса
	private void addBonus(Shelf shelf) {
		// The bonus is placed from the shelf sprite's position, offset by the shelf width on x and
		// by half the space left beside the shelf on y.
		final float x = shelf.getSprite().getX() - shelf.getWidth();
    	final float y = shelf.getSprite().getY() - (App.CAMERA_WIDTH - shelf.getHeightValue()) / 2;
		
		BallType type = BallType.BALL;
		// Each of the three bonus types is picked with equal chance.
		switch (this.getRandom(3)) {
			case 0:
				type = BallType.BALL;
				break;
			
			case 1:
				type = BallType.BLUEBALL;
				break;
				
			case 2:
				type = BallType.CLOCK;
				break;
		}
    			
		Ball ball = this.addBall(x, y, false, type);
		
		ball.initHeightValue();
		ball.start();
		ball.setBonus(true);
		
		this.bonus = ball;
		
		// Clock and blue bonuses have no active body and collide with nothing; they are collected
		// only by the sprite-overlap test in update().
		if (type != BallType.BALL) {
			ball.getBody().setActive(false);
		}
	}
	
	//добавление полки на сцену
	private void addShelfOnScene(Shelf shelf) {
		final Sprite face = shelf.getSprite();
		final Body body = shelf.getBody();
		
		// start() runs before the sprite is attached and bound to the body.
		shelf.start();

		// Inserted below the last three children (right wall, timer text, pause button), so those
		// remain on top.
		this.scene.attachChild(face, this.scene.getChildCount() - 3);
		// Position follows the body but rotation does not, so shelves stay level.
		this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, false));
	}
	
	//добавление второго элемента
	private Shelf addSecondShelf(FixtureDef shelfFixture, Position position, Shelf firstShelf) {
		// Half of the small shelves get no partner and null is returned.
		if (!this.getRandomBool()) {
			return null;
		}
		
		int index = 0;
		boolean isCenter = false;
		
		// The partner goes on the opposite side. For a center shelf, the first moves right and the
		// partner left; any other position keeps index 0.
		if (position == Position.LEFT) {
			index = App.RIGHT_SMALL_SHELVES[getRandom(App.RIGHT_SMALL_SHELVES.length)];
		} else if (position == Position.RIGHT) {
			index = App.LEFT_SMALL_SHELVES[getRandom(App.LEFT_SMALL_SHELVES.length)];
		} else if (position == Position.CENTER) {
			index = App.CENTER_SMALL_SHELVES[getRandom(App.CENTER_SMALL_SHELVES.length)];
			
			isCenter = true;
			firstShelf.moveRight();
		}
		
		Shelf shelf = new Shelf(this, this.shelvesTexture.elementAt(index), index);
		shelf.initShelf(this.physicsWorld, shelfFixture);
		
		this.shelves.add(shelf);
		
		this.addShelfOnScene(shelf);
		
		if (isCenter) {
			// moveLeft runs after addShelfOnScene, so it acts on a started and attached shelf.
			shelf.moveLeft();
		}
		
		return shelf;
	}
	
	//добавление мяча
	private Ball addBall(float pX, float pY, boolean active, BallType type) {
		final Ball ball = new Ball();
		// CLOCK balls use the clock image; every other type uses the ball image.
		ball.initBall(pX, pY, this, this.mEngine, this.physicsWorld, type != BallType.CLOCK ? this.ballTextureRegion : this.clockTextureRegion, active, type);
		
	    final Sprite face = ball.getSprite();
	    final Body body = ball.getBody();
		
		this.scene.attachChild(face, this.scene.getChildCount() - 3);
		
		// The connector syncs position and rotation, but this override changes it. While paused it
		// mutes the ball and skips the sync. Otherwise the volume is |vy| / 80 capped at 1, e.g.
		// vy = -40 gives 0.5 and vy = 120 gives 1. The sprite's rotation is reset to 0 after each
		// sync.
		this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true) {
			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				
				if (GameActivity.this.isOnPause) {
					ball.setVolume(0);
				} else {
					float vol = mBody.getLinearVelocity().y / 80;
					if (vol < 0) {
						vol  = vol * (-1);
					}
					
					if (vol > 1) {
						vol = 1;
					}
					
					ball.setVolume(vol);
					super.onUpdate(pSecondsElapsed);
					mShape.setRotation(0);
				}
			}
        });
		
		return ball;
	}
	
	//класс обработки физики
	class GamePhysicsWorld extends FixedStepPhysicsWorld 
    { 
     	 public GamePhysicsWorld(Vector2 pGravity, boolean pAllowSleep) 
     	 { 
     	      super(100, pGravity, pAllowSleep); 
     	 } 
     	 
     	 @Override
     	 public void onUpdate(float pSecondsElapsed) 
     	 {
     		 // update() runs before the step, so the bodies it destroys are never freed while
     		 // Box2D is iterating contacts.
     		 update();
     		 super.onUpdate(pSecondsElapsed);
     	 }
     	 
     	 @Override
     	 public void destroyBody(Body pBody)
     	 {
     		 // The game destroys only balls' and shelves' bodies. The connector goes first, so that
     		 // it never reads the freed body.
     		 this.unregisterPhysicsConnector(this.getPhysicsConnectorManager().findPhysicsConnectorByShape(((BaseObject) pBody.getUserData()).getSprite()));
     		 super.destroyBody(pBody);
     	 }
    }
	
	public void resumeGame() 
	{ 
		 // Restarts the engine's update loop.
		 mEngine.start(); 
	} 
	
	@Override 
	public void onResumeGame() 
	{ 
		super.onResumeGame();
		
		// Clearing the flag lets the ball connectors sync sprites and set volumes again.
		this.isOnPause = false;
		// Tilt is read again; onPauseGame stops it.
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
		
		System.out.println(" resume ");
	} 
	
	@Override 
	public void onPauseGame() 
	{ 
		super.onPauseGame();
		
		System.out.println(" pause ");
		
		this.isOnPause = true;
		// Stopping the listener keeps gravity at its last value until onResumeGame registers it
		// again.
		mSensorManager.unregisterListener(this);
		
		// A pending bonus is dropped when the game pauses. The drop runs on the update thread, as
		// update() may be running there now.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run()
			{
				if (bonus != null) {
					physicsWorld.destroyBody(bonus.getBody());
					scene.detachChild(bonus.getSprite());
					bonus.release();
					bonus = null;
				}
			}
		});
		
	} 

	@Override
	public void onSensorChanged(SensorEvent event) {
		 if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)  {
		      // Axes are swapped to match the rotated camera and scaled by 8, e.g. a reading of
		      // 1.5 gives 12. Readings 2.0 then 1.0 give x = 16, then 8 held at 16.
		      final float y = event.values[0] * 8;
		      float x = event.values[1] * 8;
		      
		      if (x < this.gravityX) {
		    	  x = this.gravityX;
		      }
		      
		      this.gravityX = x;
		      
		      // A pooled vector avoids an allocation on every sensor event at the fastest rate.
		      final Vector2 gravity = Vector2Pool.obtain(x, y);
		      this.physicsWorld.setGravity(gravity);
		      Vector2Pool.recycle(gravity);
		 }
	}

	@Override
	protected void onSetContentView()
	{
		// The game layout supplies the render surface, and the engine is set as its renderer.
		setContentView(R.layout.game);
        this.mRenderSurfaceView = (RenderSurfaceView)findViewById(R.id.rendersurfaceview);
        this.mRenderSurfaceView.setEGLConfigChooser(false);
        this.mRenderSurfaceView.setRenderer(mEngine);
        
        // A banner ad view is added to the game layout and asked to load one ad.
        this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.game);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_TOP);
        rl.addView(this.adView);
        
        adView.loadAd(new AdRequest());
	}

	@Override
	public void beginContact(Contact contact)
	{
		// Sorts the two bodies by user data: ball1 is any ball involved, ball2 is set only when
		// both bodies are balls, and shelf is any shelf.
		final Fixture a = contact.getFixtureA();
		final Fixture b = contact.getFixtureB();
		
		Ball ball1 = null;
		Ball ball2 = null;
		Shelf shelf = null;
		
		if (a.getBody().getUserData() instanceof Ball) {
			ball1 = (Ball) a.getBody().getUserData();
			
			if (b.getBody().getUserData() instanceof Ball) {
				ball2 = (Ball) b.getBody().getUserData();
			}
		} else if (b.getBody().getUserData() instanceof Ball) {
			ball1 = (Ball) b.getBody().getUserData();
			
			if (a.getBody().getUserData() instanceof Ball) {
				ball2 = (Ball) a.getBody().getUserData();
			}
		}
		
		if (a.getBody().getUserData() instanceof Shelf) {
			shelf = (Shelf) a.getBody().getUserData();
		} else if (b.getBody().getUserData() instanceof Shelf) {
			shelf = (Shelf) b.getBody().getUserData();
		}
		
		// A non-bonus ball touching a shelf is marked as on a shelf and plays the fall sound.
		if (ball1 != null && shelf != null && !ball1.isBonus()) {
			ball1.setOnShelf(true);
			if (this.fallSound != null) {
				this.fallSound.play();
			}
		}
		
		if (ball1 != null && ball2 != null) {
			// lastCollideTime changes only when the sound plays, e.g. contacts at 1000, 1200 and
			// 1400 ms play at 1000 and 1400.
			if (System.currentTimeMillis() - this.lastCollideTime > 300) {
				this.collideSound.play();
				this.lastCollideTime = System.currentTimeMillis();
			}
		}
	}

	@Override
	public void endContact(Contact contact)
	{
		final Fixture a = contact.getFixtureA();
		final Fixture b = contact.getFixtureB();
		
		Ball ball1 = null;
		Shelf shelf = null;
		
		if (a.getBody().getUserData() instanceof Ball) {
			ball1 = (Ball) a.getBody().getUserData();
		} else if (b.getBody().getUserData() instanceof Ball) {
			ball1 = (Ball) b.getBody().getUserData();
		}
		
		if (a.getBody().getUserData() instanceof Shelf) {
			shelf = (Shelf) a.getBody().getUserData();
		} else if (b.getBody().getUserData() instanceof Shelf) {
			shelf = (Shelf) b.getBody().getUserData();
		}
		
		// Any ball leaving any shelf is marked as off shelves.
		if (ball1 != null && shelf != null) {
			ball1.setOnShelf(false);
		}
		
	}

	/**
	 * Required by ContactListener; contacts are left unchanged.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold)
	{
		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse)
	{

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Coordinates are mirrored against the camera size to match the pause sprite's frame on
		// the rotated camera.
		float x = App.CAMERA_WIDTH - pSceneTouchEvent.getX();
		float y = App.CAMERA_HEIGHT - pSceneTouchEvent.getY();
		
		// Only the touch going down pauses, so one tap opens one pause screen.
		if (pSceneTouchEvent.isActionDown() && this.pause.contains(x, y)) {
			this.doPause();
		}
		
		// Returning true consumes every touch.
		return true;
	}

	/**
	 * Required by SensorEventListener; accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		
	}
	
}
