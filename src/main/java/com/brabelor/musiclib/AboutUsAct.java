/*
 * Shows the about screen inside BaseActivity's shared player frame, filled from the static
 * AboutUsEntity that initContent must set before the activity starts. Each logo carries its link
 * as its view tag, so one click handler opens the registration form for the register view, opens a
 * browser view of the tag for a logo, and passes everything else, such as the bar buttons, to
 * BaseActivity.
 */
package com.brabelor.musiclib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelor.entity.AboutUsEntity;
import com.brabelor.pushnotification.android.UserRegistration;

public class AboutUsAct extends BaseActivity
{
	public static AboutUsEntity aboutUsEntity;

	public static void initContent(AboutUsEntity entity)
	{
		aboutUsEntity = entity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AboutUsEntity entity = aboutUsEntity;
		// BaseActivity.setContentView wraps this layout in the player frame and binds
		// txtvwHeaderTitle, so it must run before the header text is set.
		setContentView(entity.aboutuslayoutid);
		txtvwHeaderTitle.setText(entity.headerText);
		TextView about = (TextView) findViewById(entity.txtvwAboutTextID);
		about.setText(entity.aboutusText);
		about.setTextColor(entity.aboutContentTextColor);
		showLogo(entity.imgvwBrandLogoID, entity.imgBrandLogoResID, entity.strBrandLink, entity.Brand_Logo_Required);
		showLogo(entity.imgvwClientLogoID, entity.imgClientLogoResID, entity.strClientLink, entity.Client_Logo_Required);
		View register = findViewById(entity.imgvwRegisterID);
		register.setVisibility(entity.User_Registration_Required ? View.VISIBLE : View.GONE);
		register.setOnClickListener(this);
	}

	private void showLogo(int viewId, int imageResId, String link, boolean required)
	{
		ImageView logo = (ImageView) findViewById(viewId);
		logo.setImageResource(imageResId);
		// The tag is how onClick tells a logo from the bar buttons; a null link sends the click on
		// to BaseActivity.
		logo.setTag(link);
		logo.setVisibility(required ? View.VISIBLE : View.GONE);
		logo.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		if (view.getId() == aboutUsEntity.imgvwRegisterID)
		{
			startActivity(new Intent(this, UserRegistration.class));
		}
		else if (view.getTag() != null)
		{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) view.getTag())));
		}
		else
		{
			super.onClick(view);
		}
	}
}
