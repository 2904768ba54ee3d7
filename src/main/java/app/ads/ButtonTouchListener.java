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

/**
 * Handles the press effects and actions of the settings screen's buttons; index picks the button,
 * and any index outside 0 to 12 acts as the English button.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
	public final int index;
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
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.arabicButton.setBackgroundResource(R.drawable.ara);
					// The stored language index is one above this listener's index; 0 is English
					// and is reached only through the default branch.
					setting.languageIndex = 1;
					MSetting.saveLanguage(setting, 1);
					setting.applyLanguage();
				}
			} else {
				setting.arabicButton.setBackgroundResource(R.drawable.araclk);
			}

			break;
		case 1:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.frenchButton.setBackgroundResource(R.drawable.fra);
					setting.languageIndex = 2;
					MSetting.saveLanguage(setting, 2);
					setting.applyLanguage();
				}
			} else {
				setting.frenchButton.setBackgroundResource(R.drawable.fraclk);
			}

			break;
		case 2:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.spanishButton.setBackgroundResource(R.drawable.spa);
					setting.languageIndex = 3;
					MSetting.saveLanguage(setting, 3);
					setting.applyLanguage();
				}
			} else {
				setting.spanishButton.setBackgroundResource(R.drawable.spaclk);
			}

			break;
		case 3:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.italianButton.setBackgroundResource(R.drawable.ita);
					setting.languageIndex = 4;
					MSetting.saveLanguage(setting, 4);
					setting.applyLanguage();
				}
			} else {
				setting.italianButton.setBackgroundResource(R.drawable.itaclk);
			}

			break;
		case 4:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.russianButton.setBackgroundResource(R.drawable.russ);
					setting.languageIndex = 5;
					MSetting.saveLanguage(setting, 5);
					setting.applyLanguage();
				}
			} else {
				setting.russianButton.setBackgroundResource(R.drawable.russclk);
			}

			break;
		case 5:
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				setting.adsButton.setBackgroundResource(R.drawable.adsk);
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				String string = setting.promotedAppId;
				setting.adsButton.setBackgroundResource(R.drawable.ads);
				Intent intent1;
				try {
					StringBuilder stringBuilder = new StringBuilder();
					// Tries the store app first; the catch below only covers this first start.
					stringBuilder.append("market://details?id=");
					stringBuilder.append(string);
					intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuilder.toString()));
					setting.startActivity(intent1);
				} catch (ActivityNotFoundException activitynotfoundexception) {
					// No store app installed: fall back to the web page
					StringBuilder stringBuilder1 = new StringBuilder();
					stringBuilder1.append("https://play.google.com/store/apps/details?id=");
					stringBuilder1.append(string);
					setting.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuilder1.toString())));
				}
			}

			break;
		case 6:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.youtubeButton.setBackgroundResource(R.drawable.tubei);
					setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(setting.youtubeUrl)));
				}
			} else {
				setting.youtubeButton.setBackgroundResource(R.drawable.tubeik);
			}

			break;
		case 7:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.paintButton.setBackgroundResource(R.drawable.paint);
					setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(setting.paintUrl)));
				}
			} else {
				setting.paintButton.setBackgroundResource(R.drawable.paintk);
			}

			break;
		case 8:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.shareButton.setBackgroundResource(R.drawable.tube);
					// Shares the store link of this app through a chooser
					ShareIntentBuilder builder = new ShareIntentBuilder(setting, 1);
					Intent shareIntent = (Intent) builder.intent;
					shareIntent.setType("text/plain");
					builder.chooserTitle = "Chooser title";
					shareIntent.putExtra(Intent.EXTRA_TEXT,
							(CharSequence) ("http://play.google.com/store/apps/details?id=" + setting.getPackageName()));
					Context context = (Context) builder.context;
					ArrayList toAddresses = (ArrayList) builder.toAddresses;
					// Each list is cleared after it is appended, so the same addresses are never
					// added twice if this block runs again on the same builder.
					if (toAddresses != null) {
						builder.appendArrayExtra(Intent.EXTRA_EMAIL, toAddresses);
						builder.toAddresses = null;
					}
					ArrayList ccAddresses = (ArrayList) builder.ccAddresses;
					if (ccAddresses != null) {
						builder.appendArrayExtra(Intent.EXTRA_CC, ccAddresses);
						builder.ccAddresses = null;
					}
					ArrayList bccAddresses = (ArrayList) builder.bccAddresses;
					if (bccAddresses != null) {
						builder.appendArrayExtra(Intent.EXTRA_BCC, bccAddresses);
						builder.bccAddresses = null;
					}
					ArrayList streams = (ArrayList) builder.streams;
					// No streams sends plain text with any stream extra removed; one stream still
					// uses ACTION_SEND with a single extra; two or more use ACTION_SEND_MULTIPLE
					// with the whole list.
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
					context.startActivity(Intent.createChooser(shareIntent, (CharSequence) builder.chooserTitle));
				}
			} else {
				setting.shareButton.setBackgroundResource(R.drawable.tubeclck);
			}

			break;
		case 9:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.mailButton.setBackgroundResource(R.drawable.mail);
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
				setting.mailButton.setBackgroundResource(R.drawable.mailpress);
			}

			break;
		case 10:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.facebookButton.setBackgroundResource(R.drawable.face);
					setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(setting.facebookUrl)));
				}
			} else {
				setting.facebookButton.setBackgroundResource(R.drawable.facepress);
			}

			break;
		case 11:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.twitterButton.setBackgroundResource(R.drawable.twit);
					setting.startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse(setting.twitterUrl)));
				}
			} else {
				setting.twitterButton.setBackgroundResource(R.drawable.twitpress);
			}

			break;
		case 12:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					// Toggles the hemisphere, stores it and restarts the compass
					if (!setting.southernHemisphere) {
						setting.southernHemisphere = Boolean.valueOf(true);
						setting.hemisphereButton.setBackgroundResource(R.drawable.southern);
					} else {
						setting.southernHemisphere = Boolean.valueOf(false);
						setting.hemisphereButton.setBackgroundResource(R.drawable.northern);
					}

					setting.editor = setting.preferences.edit();
					// commit() writes synchronously, so the value under "bsn" is saved before the
					// compass screen is restarted below.
					setting.editor.putBoolean("bsn", setting.southernHemisphere.booleanValue());
					setting.editor.commit();
					setting.finish();
					setting.finish();
					setting.startActivity(new Intent(setting.context, AstroTimeCompass.class));
				}
			} else {
				setting.hemisphereButton.setBackgroundResource(R.drawable.norstclk);
			}

			break;
		default:
			action = motionEvent.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP) {
					setting.englishButton.setBackgroundResource(R.drawable.eng);
					setting.languageIndex = 0;
					MSetting.saveLanguage(setting, 0);
					setting.applyLanguage();
				}
			} else {
				setting.englishButton.setBackgroundResource(R.drawable.engclk);
			}
		}
		return true;
	}
}
