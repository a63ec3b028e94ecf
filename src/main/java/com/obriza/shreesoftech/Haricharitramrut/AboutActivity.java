/*
 * Shows a full-screen, title-less credits page built from inline HTML in a WebView, and keeps the
 * screen on while it is open. onCreate sets the window features, inflates the layout, looks up the
 * WebView and loads the markup, whose images come from the app's asset folder.
 */
package com.obriza.shreesoftech.Haricharitramrut;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AboutActivity extends Activity{
	WebView webView;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an
		// AndroidRuntimeException, so this call has to stay ahead of the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.screen_about_layout);
		
		// If the inflated layout has no view with this id, findViewById returns null and the load
		// calls below throw a NullPointerException.
		webView=(WebView)findViewById(R.id.webView1);
		
		webView.loadData("<html><body><h3 style=\"text-align:center;\">Published With The Due Blessings Of:</h3><p style=\"text-align:center;text-color:blue\">H.H. Acharya Maharaj 1008<br>John Example,<br>Shree NarNarayan Dev Desh Diocese, Ahmedabad</P><h3 style=\"text-align:center;\">Published by:</h3><p style=\"text-align:center;\"><img src=\"file:///android_asset/image/bhujlogo.png\"  style=\"max-height:100%;max-width:100%;\"><p style=\"text-align:center;\">Example Temple On Mangal murti shree ghanshyam panchamrut mahotsav & Mangalkari santsmruti mahotsav</a></p><p style=\"text-align:center;\">Example Temple<br> Bhuj ~ Kutch<br>Mahant Jane Example <br><p style=\"text-align:center;\"><a href=\"http://temple.example/\" style=\"color:orange;\">www.temple.example</a></p><p style=\"text-align:center;\"><a href=\"https://play.google.com/store/apps/developer?id=Example%20Temple&hl=en/\" style=\"text-align:center;\"><img src=\"file:///android_asset/image/more.png\"  style=\"max-height:100%;max-width:100%;\"></a></p></body></html>","text/html" , "UTF-8");
		
		webView.loadDataWithBaseURL("file:///android_asset/", "<html><body><h3 style=\"text-align:center;\">Published With The Due Blessings Of:</h3><p style=\"text-align:center;text-color:blue\">H.H. Acharya Maharaj 1008<br>John Example,<br>Shree NarNarayan Dev Desh Diocese, Ahmedabad</P><h3 style=\"text-align:center;\">Published by:</h3><p style=\"text-align:center;\"><img src=\"file:///android_asset/image/bhujlogo.png\"  style=\"max-height:100%;max-width:100%;\"><p style=\"text-align:center;\">Example Temple On Mangal murti shree ghanshyam panchamrut mahotsav & Mangalkari santsmruti mahotsav</a></p><p style=\"text-align:center;\">Example Temple<br> Bhuj ~ Kutch<br>Mahant Jane Example <br><p style=\"text-align:center;\"><a href=\"http://temple.example/\" style=\"color:orange;\">www.temple.example</a></p><p style=\"text-align:center;\"><a href=\"https://play.google.com/store/apps/developer?id=Example%20Temple&hl=en/\" style=\"text-align:center;\"><img src=\"file:///android_asset/image/more.png\"  style=\"max-height:100%;max-width:100%;\"></a></p></body></html>", "text/html", "utf-8", null);
		webView.setWebChromeClient(new WebChromeClient()
		{
			public void onProgressChanged(WebView webView,int newProgress)
			{
				super.onProgressChanged(webView, newProgress);
			}
		});
	}
	
}
