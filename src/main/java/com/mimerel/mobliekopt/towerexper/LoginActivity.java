/*
 * Entry screen that either opens the picture sequence at once or, when isAddCheckUser is nonzero,
 * looks up the app's swId in a local SQLite table and shows a login form if it is absent.
 * Submitting the form sends name and password in a GET request on a background thread. A "000"
 * reply stores swId in the table, so later launches skip the form, and then opens the play screen.
 * Any other reply is passed through loginHandler on the main thread, which dismisses the progress
 * dialog and shows a toast built from VerifyResultUtil.
 */
package com.mimerel.mobliekopt.towerexper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mt.airad.AirAD;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoginActivity extends Activity {

	public static final String DB_NAME = "MyVcmkpDb.db";
	public static final String TABLE_NAME = "tb_story";
	public static final String TABLE_COLUMN_ID = "_id";
	public static final String TABLE_COLUMN_SWID = "_swid";
	/**
	 * The statement has no IF NOT EXISTS, so from the second launch on it throws; the empty catch
	 * in onCreate absorbs that.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
			TABLE_COLUMN_ID + " integer primary key " +
			"autoincrement," +
			TABLE_COLUMN_SWID +  " TEXT);";
	
	private Button loginButton;
	private EditText loginName;
	private EditText loginPwd;

	private ProgressDialog proDialog;
	
	private String httpUrl;
	private String swId;
	private String software_type;
	
	private SQLiteDatabase mSQLiteDatabase = null;
	
	/**
	 * Read by the static initializer below and by BaseActivity.onCreate to decide whether an ad
	 * view is added.
	 */
	public static int isAddCommercial = 1;
	/**
	 * Zero skips both the database check and the login form.
	 */
	public static int isAddCheckUser = 0;
	
	static{
		// BaseActivity reads the non-final isAddCommercial, which triggers this initializer if it
		// has not run yet, so the global ad setting is applied before addAdView builds its first
		// view.
		if(isAddCommercial == 1){
			//第一个初始化广告条
			AirAD.setGlobalParameter("YOUR_AIRAD_APP_ID", false);
		}
	}
	
	/**
	 * Created during construction on the main thread, so handleMessage runs there even though
	 * LoginFailureHandler sends from a worker thread; a null or empty result shows no toast.
	 */
	Handler loginHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (proDialog != null) {
				proDialog.dismiss();
			}
			Bundle bundle = msg.getData();
			String resultData = bundle.getString("resultData");

			if (resultData != null && !"".equals(resultData)) {
				Toast toast = Toast.makeText(LoginActivity.this, VerifyResultUtil.getVerifyResultText(resultData), Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The same resource value is stored on a successful login and compared against on each
		// launch.
		swId = this.getResources().getString(R.string.swId);
		software_type = this.getResources().getString(R.string.software_type);
		
		mSQLiteDatabase = openOrCreateDatabase(DB_NAME, MODE_PRIVATE, null);
        try {
        	mSQLiteDatabase.execSQL(CREATE_TABLE);
        } catch (SQLException e) {

        }
        
		if(isAddCheckUser == 0){
			goToPlay();
		}else{
			String resultData = getSwId();
			// getSwId may return another row's value, so only exact equality with swId skips the
			// form.
			if(swId.equals(resultData)){
				goToPlay();
			}else{
				
				setContentView(R.layout.login);
				loginButton = (Button) this.findViewById(R.id.signin_button);
				loginName = (EditText) this.findViewById(R.id.username_edit);
				loginPwd = (EditText) this.findViewById(R.id.password_edit);
				
				httpUrl = this.getResources().getString(R.string.login_url);
	
				loginButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						String userName = loginName.getText().toString().trim();
						String userPwd = loginPwd.getText().toString().trim();
						// Trimmed empty fields are rejected before any network call.
						if("".equals(userName)){
							Toast toast = Toast.makeText(LoginActivity.this, R.string.login_error_name, Toast.LENGTH_SHORT);
							toast.show();
							return;
						}
						if("".equals(userPwd)){
							Toast toast = Toast.makeText(LoginActivity.this, R.string.login_error_pwd, Toast.LENGTH_SHORT);
							toast.show();
							return;
						}
						
						// Indeterminate and cancelable; it is dismissed by loginHandler or, on
						// success, by the worker thread.
						proDialog = ProgressDialog.show(
							LoginActivity.this,
							getResources().getString(R.string.login_dialog_title),
							getResources().getString(R.string.login_dialog_msg), 
							true,
							true);
						
						// The HTTP request runs on its own thread so the click handler returns at
						// once.
						LoginFailureHandler loginHandler = new LoginFailureHandler();
						Thread loginThread = new Thread(loginHandler);
						loginThread.start();
					}
				});
			}
		}
	}
	
	/**
	 * 
	 * get swId from local database
	 * 
	 **/
	public String getSwId(){
		// Scans every row and returns at the first one equal to swId; otherwise the value of the
		// last row, or "" when the table is empty or the query throws. With rows "x" and "y", swId
		// "y" gives "y", while swId "z" also gives "y", which the caller treats as no match.
		String resultData = "";
		try{
        	Cursor cur = mSQLiteDatabase.query(TABLE_NAME, new String[] {TABLE_COLUMN_SWID}, null, null, null, null, null);
        	if(cur != null && cur.moveToFirst()){
        		resultData = cur.getString(0);
        		if(swId.equals(resultData)){
        			return resultData;
        		}
            	while(cur.moveToNext()){
            		resultData = cur.getString(0);
            		if(swId.equals(resultData)){
            			return resultData;
            		}
                }
        	}
		}catch(Exception ex){
        }
		return resultData;
	}
	
	/**
	 * 
	 * add swid to local database
	 * 
	 **/
	public long addData(){
		// Returns the new row id, -1 when insert reports an error, or 0 when an exception is
		// thrown first; the column has no unique constraint, so each successful login adds another
		// row.
		long rowId = 0;
        try{
        	ContentValues cv = new ContentValues();
        	cv.put(TABLE_COLUMN_SWID, swId);
        	rowId = mSQLiteDatabase.insert(TABLE_NAME, null, cv);
        }catch(Exception ex){
        }
        return rowId;
	}
	
	/**
	 * 身份验证获取网络数据
	 */
	private String login(String path) {
		// Joins the response lines with no separator, so a body of "000" followed by a newline
		// yields "000"; any IOException, including a connect timeout after 5000 ms, yields "404".
		URL url;
		String result = "";
		try {
			url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			InputStreamReader in = new InputStreamReader(conn.getInputStream());
			BufferedReader buffer = new BufferedReader(in);
			String inputLine = null;
			while ((inputLine = buffer.readLine()) != null) {
				result = result + inputLine;
			}
			in.close();
			conn.disconnect();
			return result;
		} catch (IOException e) {
			result = "404";
		}
		return result;
	}
	
	public void goToPlay(){
		// An empty or null swId makes this a no-op.
		if(swId != null && !"".equals(swId)){
			// The database is closed before leaving, so getSwId and addData cannot use it
			// afterwards.
			if(mSQLiteDatabase != null){
				try{
					mSQLiteDatabase.close();
					mSQLiteDatabase = null;
				}catch(Exception ex){

				}
			}
			// Only software type "0" opens the play screen; the "name" extra makes BaseActivity
			// call PlayContainer.init.
			if("0".equals(software_type)){
				Intent intent = new Intent(LoginActivity.this, PlayActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("name", getResources().getString(R.string.swId));
				intent.putExtras(bundle);
				LoginActivity.this.startActivity(intent);
			}
		}
	}
	
	class LoginFailureHandler implements Runnable {
		public void run() {

			String result = null;

			// Parameters are joined with '&', so login_url must already contain a query string.
			String validateUrl = httpUrl + "&swid=" + getResources().getString(R.string.swId) + "&mobile=" + loginName.getText().toString() + "&password=" + loginPwd.getText().toString();

			result = login(validateUrl);

			// "000" is the only reply treated as success.
			if("000".equals(result)){
				addData();
				proDialog.dismiss();
				goToPlay();
				
			}else{
				Message m = new Message();
				Bundle b = new Bundle();
				b.putString("resultData", result);
				m.setData(b);
				loginHandler.sendMessage(m);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens a confirm dialog whose positive button finishes and whose negative button
		// cancels it.
		if (keyCode == KeyEvent.KEYCODE_BACK)  {
			final AlertDialog exitDialog = new AlertDialog.Builder(this).create();
			exitDialog.setTitle("\u63d0\u793a");
			exitDialog.setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u5417\uff1f");
			DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case AlertDialog.BUTTON_POSITIVE:
						finish();
						break;
					case AlertDialog.BUTTON_NEGATIVE:
						exitDialog.cancel();
						break;
					case AlertDialog.BUTTON_NEUTRAL:
						break;
					}
				}
			};

			exitDialog.setButton("\u786e\u5b9a", dialogListener);
			exitDialog.setButton2("\u53d6\u6d88", dialogListener);
			exitDialog.show();
		}

		return false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// onDestroy here calls finish(), so the login screen closes as soon as another activity
		// covers it.
		onDestroy();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.finish();
	}
}
