/*
 * Handles touches on the settings screen's buttons, with one listener instance per button chosen
 * by index. Each branch swaps the button's layout background to a pressed drawable on ACTION_DOWN
 * and back to its normal drawable on ACTION_UP. Only on ACTION_UP does it run the button's action:
 * choosing a language, opening the store page or a link, sharing the app's store link, composing
 * an email, or flipping the hemisphere and restarting the compass. Shared state is read from and
 * written to the MSetting instance passed in.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import com.Valrolio.astrotimecompass.AstroTimeCompass;
import com.Valrolio.astrotimecompass.MSetting;
import com.Valrolio.astrotimecompass.R;

import intents.ShareUriHelper;
import share.ShareIntentBuilder;

import java.util.ArrayList;

public final class ButtonTouchListener implements View.OnTouchListener {
	/**
	 * Selects the branch in onTouch: 0 to 12 each map to one button, and any other value,
	 * including a negative one, falls to the default branch, which selects language 0.
	 */
	public final int index;
	/**
	 * Activity whose layouts every branch restyles; most branches also start activities through
	 * it.
	 */
	public final MSetting setting;

	public ButtonTouchListener(MSetting setting, int index) {
		this.index = index;
		this.setting = setting;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int action;
		switch (index) {
		case 0:
			action = motionEvent.getAction();
			// Language buttons store a code one higher than their index: index 0 stores 1 and
			// index 4 stores 5, while the default branch stores 0. On release the code is written
			// to langIndex, handed to MSetting.setLanguage, and the screen text is reloaded by
			// loadStrings.
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.araLayout.setBackgroundResource(R.drawable.ara);
					setting.langIndex = 1;
					MSetting.setLanguage(setting, 1);
					setting.loadStrings();
				}
			} else {
				setting.araLayout.setBackgroundResource(R.drawable.araclk);
			}

			break;
		case 1:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.fraLayout.setBackgroundResource(R.drawable.fra);
					setting.langIndex = 2;
					MSetting.setLanguage(setting, 2);
					setting.loadStrings();
				}
			} else {
				setting.fraLayout.setBackgroundResource(R.drawable.fraclk);
			}

			break;
		case 2:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.spaLayout.setBackgroundResource(R.drawable.spa);
					setting.langIndex = 3;
					MSetting.setLanguage(setting, 3);
					setting.loadStrings();
				}
			} else {
				setting.spaLayout.setBackgroundResource(R.drawable.spaclk);
			}

			break;
		case 3:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.itaLayout.setBackgroundResource(R.drawable.ita);
					setting.langIndex = 4;
					MSetting.setLanguage(setting, 4);
					setting.loadStrings();
				}
			} else {
				setting.itaLayout.setBackgroundResource(R.drawable.itaclk);
			}

			break;
		case 4:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.russLayout.setBackgroundResource(R.drawable.russ);
					setting.langIndex = 5;
					MSetting.setLanguage(setting, 5);
					setting.loadStrings();
				}
			} else {
				setting.russLayout.setBackgroundResource(R.drawable.russclk);
			}

			break;
		case 5:
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				setting.adsLayout.setBackgroundResource(R.drawable.adsk);
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				String packageName = setting.proPackageName;
				setting.adsLayout.setBackgroundResource(R.drawable.ads);
				Intent storeIntent;
				try {
					StringBuilder storeUrl = new StringBuilder();
					storeUrl.append("market://details?id=");
					storeUrl.append(packageName);
					storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl.toString()));
					// startActivity throws ActivityNotFoundException when no installed app handles
					// the market scheme, which sends control to the catch block and the https
					// page.
					setting.startActivity(storeIntent);
				} catch (ActivityNotFoundException activitynotfoundexception) {
					// No store app installed: fall back to the web page
					StringBuilder webUrl = new StringBuilder();
					webUrl.append("https://play.google.com/store/apps/details?id=");
					webUrl.append(packageName);
					setting.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl.toString())));
				}
			}

			break;
		case 6:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.tubeItaLayout.setBackgroundResource(R.drawable.tubei);
					// The literal action string equals Intent.ACTION_VIEW; the URL in youtubeUrl
					// is parsed as it is, and the same pattern is used for paintText, kidsUrl and
					// twitterText below.
					setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(setting.youtubeUrl)));
				}
			} else {
				setting.tubeItaLayout.setBackgroundResource(R.drawable.tubeik);
			}

			break;
		case 7:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.paintLayout.setBackgroundResource(R.drawable.paint);
					setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(setting.paintText)));
				}
			} else {
				setting.paintLayout.setBackgroundResource(R.drawable.paintk);
			}

			break;
		case 8:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.tubeLayout.setBackgroundResource(R.drawable.tube);
					// Shares the store link of this app through a chooser
					ShareIntentBuilder builder = new ShareIntentBuilder(setting, 1);
					Intent shareIntent = builder.intent;
					shareIntent.setType("text/plain");
					builder.chooserTitle = "Chooser title";
					shareIntent.putExtra(Intent.EXTRA_TEXT,
							"http://play.google.com/store/apps/details?id=" + setting.getPackageName());
					Context context = builder.context;
					ArrayList toAddresses = builder.toAddresses;
					// Each recipient list the builder holds is appended as an array extra and then
					// set to null on the builder once it has been applied.
					if (toAddresses != null) {
						builder.appendArrayExtra(Intent.EXTRA_EMAIL, toAddresses);
						builder.toAddresses = null;
					}
					ArrayList ccAddresses = builder.ccAddresses;
					if (ccAddresses != null) {
						builder.appendArrayExtra(Intent.EXTRA_CC, ccAddresses);
						builder.ccAddresses = null;
					}
					ArrayList bccAddresses = builder.bccAddresses;
					if (bccAddresses != null) {
						builder.appendArrayExtra(Intent.EXTRA_BCC, bccAddresses);
						builder.bccAddresses = null;
					}
					ArrayList streams = builder.streams;
					// The stream count picks the action. None or null gives ACTION_SEND with any
					// EXTRA_STREAM removed, exactly one gives ACTION_SEND with that single Uri,
					// and two or more give ACTION_SEND_MULTIPLE with the whole list. No streams
					// are added here, so the text-only path is taken unless the builder starts
					// with some.
					if (streams == null || streams.size() <= 1) {
						shareIntent.setAction(Intent.ACTION_SEND);
						if (streams == null || streams.isEmpty()) {
							shareIntent.removeExtra(Intent.EXTRA_STREAM);
							ShareUriHelper.clearStreams(shareIntent);
						} else {
							shareIntent.putExtra(Intent.EXTRA_STREAM, (Parcelable) streams.get(0));
							ShareUriHelper.attachStreams(shareIntent, streams);
						}
					} else {
						shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
						shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
						ShareUriHelper.attachStreams(shareIntent, streams);
					}
					// The chooser is started from the context held by the builder rather than from
					// setting directly, with the chooserTitle set above as its title.
					context.startActivity(Intent.createChooser(shareIntent, builder.chooserTitle));
				}
			} else {
				setting.tubeLayout.setBackgroundResource(R.drawable.tubeclck);
			}

			break;
		case 9:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.mailLayout.setBackgroundResource(R.drawable.mail);
					// ACTION_SENDTO with a mailto Uri limits the targets to apps that handle email
					// addresses; the subject is prefilled with the app name and a colon, and the
					// body is left empty.
					Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
							"mailto", "info@mail.example", null));
					intent.putExtra(
							Intent.EXTRA_SUBJECT,
							"AstroTimeCompass:"
							);
					intent.putExtra(Intent.EXTRA_TEXT, "");
					setting.startActivity(Intent.createChooser(intent,
							"Send email..."));
				}
			} else {
				setting.mailLayout.setBackgroundResource(R.drawable.mailpress);
			}

			break;
		case 10:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.faceLayout.setBackgroundResource(R.drawable.face);
					setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(setting.kidsUrl)));
				}
			} else {
				setting.faceLayout.setBackgroundResource(R.drawable.facepress);
			}

			break;
		case 11:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.twitLayout.setBackgroundResource(R.drawable.twit);
					setting.startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse(setting.twitterText)));
				}
			} else {
				setting.twitLayout.setBackgroundResource(R.drawable.twitpress);
			}

			break;
		case 12:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					// Toggles the hemisphere, stores it and restarts the compass
					if (!setting.isSouthern) {
						setting.isSouthern = Boolean.valueOf(true);
						setting.northSouthLayout.setBackgroundResource(R.drawable.southern);
					} else {
						setting.isSouthern = Boolean.valueOf(false);
						setting.northSouthLayout.setBackgroundResource(R.drawable.northern);
					}

					// commit writes the flag under key bsn synchronously, so it is stored before
					// the activity finishes and a fresh AstroTimeCompass is started from
					// setting.activity.
					setting.editor = setting.prefs.edit();
					setting.editor.putBoolean("bsn", setting.isSouthern.booleanValue());
					setting.editor.commit();
					setting.finish();
					setting.finish();
					setting.startActivity(new Intent(setting.activity, AstroTimeCompass.class));
				}
			} else {
				setting.northSouthLayout.setBackgroundResource(R.drawable.norstclk);
			}

			break;
		default:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.engLayout.setBackgroundResource(R.drawable.eng);
					setting.langIndex = 0;
					MSetting.setLanguage(setting, 0);
					setting.loadStrings();
				}
			} else {
				setting.engLayout.setBackgroundResource(R.drawable.engclk);
			}
		}
		// Returning true for every event consumes the gesture, which lets the view keep receiving
		// the ACTION_UP that triggers each action after ACTION_DOWN.
		return true;
	}
}
