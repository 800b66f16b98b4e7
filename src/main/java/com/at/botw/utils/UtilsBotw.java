/*
 * Static helpers shared across the app's screens: phone and short-number formatting, input checks,
 * alert and toast display, a loading indicator, date and Base64 conversion, image decoding and
 * circular cropping, media file paths, screen-size checks, AES calls through CryptLib, height
 * animations and banner ads, plus many constant keys, tags and request codes. Among the methods,
 * only the loading indicator keeps state between calls: showProgressDialog stores either a weak
 * reference to a BaseActivity or a Dialog in static fields, and stopProgressDialog reads and
 * clears them, so each show should be paired with a later stop. Several helpers cast their Context
 * to Activity and need an Activity passed in. Many methods catch exceptions, print the stack trace
 * and fall back to a default such as 0, "" or null instead of throwing.
 */
package com.at.botw.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.at.botw.BaseActivity;
import com.at.botw.R;
import com.at.botw.newapp.login.LoginActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import cz.msebera.android.httpclient.conn.util.InetAddressUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Every member is static and there is no instance state, so callers use the class name directly.
 */
public class UtilsBotw {

    /**
     * Loading dialog built by showProgressDialog when the caller is not a BaseActivity; only one
     * is tracked, so a new show first dismisses the one stored here. stopProgressDialog dismisses
     * it and sets it to null.
     */
    private static Dialog dialog;
    /**
     * BaseActivity whose own progress view was last shown; held weakly so storing it in a static
     * field does not keep a finished activity in memory. stopProgressDialog reads it once and
     * clears it.
     */
    private static WeakReference<BaseActivity> baseActivity;

    /**
     * Builds "(AAA)BBB-CCCC" by inserting separators counted from the end of the string, so the
     * input is expected to be bare digits. Trace for "1234567890": the dash gives "123456-7890",
     * the closing parenthesis gives "123)456-7890", the opening one gives "(123)456-7890". No
     * space follows the parenthesis, unlike phoneFilter. Input shorter than ten characters makes a
     * substring index negative and throws StringIndexOutOfBoundsException; longer input keeps its
     * extra leading characters in front of the "(".
     */
    public static String formatPhoneNumber(String number) {

        // Dash goes before the last four characters, the subscriber block.
        String MobileNumberString
                = number.substring(0, number.length() - 4) + "-"
                + number.substring(number.length() - 4, number.length());
        // Eight from the end is now just before the "BBB-CCCC" block, so the closing parenthesis
        // lands after the area code.
        MobileNumberString
                = MobileNumberString.substring(0, MobileNumberString.length() - 8) + ")"
                + MobileNumberString.substring(MobileNumberString.length() - 8, MobileNumberString.length());
        // Twelve from the end is in front of the three area-code digits; for exactly ten digits
        // that index is 0 and nothing precedes the "(".
        MobileNumberString
                = MobileNumberString.substring(0, MobileNumberString.length() - 12) + "("
                + MobileNumberString.substring(MobileNumberString.length() - 12, MobileNumberString.length());

        return MobileNumberString;
    }

    /**
     * Formats typed digits as "(123) 456-7890" by rewriting each keystroke based on where it is
     * inserted. Trace: the first digit at dstart 0 becomes "(1"; the digit typed at dstart 3
     * becomes "3) ", giving "(123) "; the digit at dstart 9 gets a "-" in front, giving "(123)
     * 456-7"; once the text reaches 14 characters further input is dropped. Shared by every field
     * that setPhoneFilter restricts; it holds no state of its own.
     */
    private static InputFilter phoneFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence inputText, int start, int end, Spanned dest, int dstart, int dend) {

            // Empty inputText means a deletion; it skips all checks and reaches the null return,
            // so erasing is never blocked.
            if (inputText.length() > 0) {
                // Only the first character is checked, so a pasted string is accepted when it
                // starts with a digit; returning "" discards the input.
                if (!Character.isDigit(inputText.charAt(0)))
                    return "";

                // dstart is the insertion offset in the current text, so the separators depend on
                // position rather than on how many digits have been typed. dstart 5 also gets a
                // dash prefix, just as 9 does.
                if (dstart == 3)
                    return inputText + ") ";
                else if (dstart == 0)
                    return "(" + inputText;
                else if (dstart == 5 || dstart == 9)
                    return "-" + inputText;
                else if (dstart >= 14)
                    return "";
            }
            // Returning null tells the EditText to keep the typed text unchanged.
            return null;
        }
    };

    /**
     * editText must really be an EditText or the cast throws ClassCastException. Both branches set
     * the same max width of 10 ems; restrict false installs an empty filter array, which also
     * removes any other filters the field had, such as a length limit.
     */
    public static void setPhoneFilter(View editText, boolean restrict) {
        EditText mEditText = (EditText) editText;

        if (restrict) {
            mEditText.setMaxEms(10);
            mEditText.setFilters(new InputFilter[]{phoneFilter});
        } else {
            mEditText.setMaxEms(10);
            mEditText.setFilters(new InputFilter[]{});
        }
    }

    // Suffixes used to format numbers as k, M, G, T...
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    static {
        // Keys are the lower bound of each range: formatShortNumber uses floorEntry to pick the
        // largest key not above the value, so 999_999 falls under "k" and 1_000_000 under "M".
        // Long.MAX_VALUE is about 9.2 × 10^18, so "E" is the largest suffix a long can need.
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * Shortens a count to at most three significant digits plus a suffix, truncating rather than
     * rounding. Examples: 999 gives "999", 1_234 gives "1.2k", 1_999 gives "1.9k", 15_600 gives
     * "15k", 1_000_000 gives "1M", and -2_500 gives "-2.5k". Long.MAX_VALUE comes out as "9.2E".
     */
    public static String formatShortNumber(long value) {

        // Negating Long.MIN_VALUE overflows back to itself and would recurse forever, so it is
        // moved up by one first; at this precision both print as "-9.2E".
        if (value == Long.MIN_VALUE) return formatShortNumber(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + formatShortNumber(-value);
        // Values up to 999 need no suffix, and this early return also means the floorEntry below
        // always finds a key.
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the unit keeps one extra digit for the decimal: 1_234 / 100 = 12
        // and 15_600 / 100 = 156.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only when the scaled value is below 100 (the result is under 10
        // units) and its last digit is nonzero: 12 prints as 1.2, 10 prints as 1 with no ".0", and
        // 156 prints as 15.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Method to check Network is available or not.
     */
    public static boolean isNetworkAvailable(Context context) {

        // Checks only the active default network: with no active network it returns false,
        // otherwise it reports whether that network is connected.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null)
            return activeNetInfo.isConnected();
        else
            return false;
    }

    /**
     * Asks the input method to show the keyboard for the given view with no flags; nothing happens
     * when the service cannot be obtained.
     */
    public static void showSoftKeyboard(Context context, View view) {

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Skipped when no input method is active; the view's window token tells the manager
            // which window to hide the keyboard from, so the view needs to be attached to a
            // window.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }


    public static boolean isValidEmail(String email) {

        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /*
    1) Server response user_active false or 0 (error code 101)
    2) Internet not available (custom error code 9001)
    */

    public static final int ERROR_CODE_INTERNET = 9001;
    public static final String ERROR_CODE_NOT_INTERNET = "EC9001";


    /**
     * Maps server code 101 and ERROR_CODE_INTERNET to their own string resources, and any other
     * code to the generic unexpected-error text. If the resource lookup throws, the initial "" is
     * returned, so the result is not null.
     */
    private static String getErrorMessage(Context context, int error_code) {

        String error_msg = "";
        try {
            switch (error_code) {
                case 101:    /* server error code */
                    error_msg = context.getString(R.string.errorCode_101);
                    break;

                case ERROR_CODE_INTERNET:   /* custom error code */
                    error_msg = context.getString(R.string.errorCode_9001);
                    break;

                default:
                    error_msg = context.getString(R.string.alertUnexpectedError);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error_msg;
    }

    /**
     * Shows a non-cancelable alert titled with the failed route; OK is the only way out, and it
     * opens LoginActivity and finishes the calling screen. The click handler casts context to
     * Activity, and that runs later, outside this try block.
     */
    public static void handleErrorCodeRedirect(final Context context, int error_code, String error_FailedHTTPRoute) {

        String error_msg = getErrorMessage(context, error_code);
        // Because getErrorMessage returns "" rather than null, the dialog is still built when the
        // message lookup failed, just with an empty body.
        if (error_msg != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(error_FailedHTTPRoute);
                builder.setMessage(error_msg);
                builder.setCancelable(false);
                builder.setNeutralButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The login screen is started before the current activity is
                                // finished, so login takes the place of the screen that hit the
                                // error.
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same non-cancelable dialog as handleErrorCodeRedirect, but OK only dismisses it: there is no
     * navigation and no Activity cast in the click handler.
     */
    public static void handleErrorCode(final Context context, int error_code, String error_FailedHTTPRoute) {

        String error_msg = getErrorMessage(context, error_code);
        if (error_msg != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(error_FailedHTTPRoute);
                builder.setMessage(error_msg);
                builder.setCancelable(false);
                builder.setNeutralButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the server text exactly as given, for the long toast duration.
     */
    public static void handleServerMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Alert titled with the app name that can only be closed with OK; any exception while building
     * or showing it is printed instead of reaching the caller.
     */
    public static void handleValidation(Context context, String message) {
        try {
            String app_name = context.getString(R.string.app_name);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(app_name);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value when object is an Integer. A null object throws on the equals call and
     * ends in the catch, and so does any other type such as a Long or a String, which fails the
     * cast; each of these yields 0 with a stack trace.
     */
    public static int nullToInteger(Object object) {
        int value = 0;
        try {
            if (object.equals(null)) {
                return value;
            }
            value = (Integer) object;
        } catch (Exception e) {
            value = 0;
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Accepts any Number and widens it, so an Integer 3 becomes 3.0. The failure path differs from
     * nullToInteger: a null argument, or a non-Number such as a String, ends in the catch and
     * returns null rather than 0.00, so callers that unbox the result must check for it.
     */
    public static Double nullToDouble(Object object) {
        Double value = 0.00;
        try {
            if (object.equals(null)) {
                return value;
            }
            value = ((Number) object).doubleValue();
        } catch (Exception e) {
            value = null;
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Turns the literal text "null" into "" and passes every other string through unchanged; the
     * match is case-sensitive, so "NULL" is kept. A null reference throws on equals and the catch
     * also returns "".
     */
    public static String nullToBlank(String string) {
        String value = "";
        try {
            if (string.equals(null) || string.equals("null")) {
                return value;
            }
            value = string;
        } catch (Exception e) {
            value = "";
            e.printStackTrace();
        }
        return value;
    }

    /**
     * For a BaseActivity the activity's own progress view is used and remembered; for any other
     * activity a standalone Dialog is created. Exceptions here, for example from a finishing
     * activity, are printed rather than thrown.
     */
    public static void showProgressDialog(Activity activity) {

        try {
            if (activity instanceof BaseActivity) {
                // Stored weakly so that stopProgressDialog can reach the same activity later
                // without the static field keeping it alive.
                baseActivity = new WeakReference<>((BaseActivity) activity);
                ((BaseActivity) activity).showProgress();
            } else {
                // Only one standalone dialog is tracked, so a visible one is closed before its
                // reference is overwritten.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_loading);
                // A transparent window background leaves only the dialog_loading layout visible
                // over the screen.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The back key cannot close it, so the loader stays until stopProgressDialog runs.
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes showProgressDialog for both paths; calling it when nothing is shown does nothing.
     */
    public static void stopProgressDialog() {

        try {
            BaseActivity shown = baseActivity == null ? null : baseActivity.get();
            // Cleared before calling hideProgress, so a second stop call finds nothing and does
            // not touch the activity again.
            baseActivity = null;
            // A destroyed activity is skipped so its views are not updated after teardown.
            if (shown != null && !shown.isDestroyed()) {
                shown.hideProgress();
            }
            // A dialog that is no longer showing is not cleared here; it stays referenced until
            // the next show replaces it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current moment in the device's default time zone as a four-digit year, two-digit
     * month and two-digit day joined by dashes; null is returned only if formatting throws.
     */
    public static String getCurrentDateOnly() {

        String processed_date = null;
        try {
            Calendar calendar = Calendar.getInstance();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            processed_date = simpleDateFormat.format(calendar.getTime());

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return processed_date;
    }

    /**
     * Parses date with inputDateFormat and re-formats it with outputDateFormat, both in the
     * default locale, so MMMM month names follow the device language. Returns null when parsing
     * fails or a pattern is invalid. Parsing is lenient by default, so a day such as 32 rolls into
     * the next month instead of failing.
     */
    public static String convertDate(String date, String inputDateFormat, String outputDateFormat) {

        String processed_date = null;
        try {
            Date date_value;
            SimpleDateFormat input_format = new SimpleDateFormat(inputDateFormat);
            date_value = input_format.parse(date);

            SimpleDateFormat output_format = new SimpleDateFormat(outputDateFormat);
            processed_date = output_format.format(date_value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processed_date;
    }

    /**
     * Pattern strings meant for convertDate; they are not final, so any code can reassign them.
     */
    public static String DATE_DD_MM_YYYY = "dd-MM-yyyy";
    /**
     * Produces the full month name, then the two-digit day and the year, separated by commas and
     * spaces.
     */
    public static String DATE_Month_Date_YYYY = "MMMM, dd, yyyy";

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, whose output is wrapped into lines and carries
     * line terminators, so callers that need a single token must strip them. UTF-8 is always
     * available in Java, so the fallback that returns the raw message is only there to satisfy the
     * checked exception.
     */
    public static String getBase64(String message) {
        byte[] data;
        String base64 = null;
        try {
            data = message.getBytes("UTF-8");
            base64 = Base64.encodeToString(data, Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return message;
        }

        return base64;
    }

    /**
     * Inverse of getBase64. Text that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException, which is not caught here and reaches the caller.
     */
    public static String getDecodedBase64(String base64_message) {

        try {
            byte[] data = base64_message.getBytes("UTF-8");
            byte[] base64 = Base64.decode(data, Base64.DEFAULT);
            return new String(base64, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return base64_message;
        }
    }

    /**
     * Draws the source, stretched to width × height, into a new bitmap clipped to a circle whose
     * radius is half the shorter side. For 100 × 80 the centre is (49.5, 39.5) and the radius is
     * 40, so the circle touches the top and bottom edges and leaves transparent bands at the
     * sides.
     */
    public static Bitmap getRoundedShape(Bitmap scaleBitmapImage, int width, int height) {

        // A freshly created ARGB_8888 bitmap starts fully transparent, so everything outside the
        // clip stays see-through.
        Bitmap targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        Path path = new Path();
        path.addCircle(((float) width - 1) / 2,
                ((float) height - 1) / 2,
                (Math.min(((float) width), ((float) height)) / 2),
                Path.Direction.CCW);
        canvas.clipPath(path);
        Bitmap sourceBitmap = scaleBitmapImage;
        // The source rectangle is mapped onto the whole target rectangle, so a source with a
        // different aspect ratio is distorted rather than cropped.
        canvas.drawBitmap(sourceBitmap,
                new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()),
                new Rect(0, 0, width, height), null);
        return targetBitmap;
    }

    /**
     * Saves the bitmap into the shared MediaStore image collection under the title "Title" and
     * returns its content URI, or null when the insert fails. Each call adds another gallery
     * entry.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : (Uri.parse(path));
    }

    /**
     * pass array string
     * example [a,b,c] remove [] parentheses
     */
    public static String trimComma(String value) {
        // Removes exactly one character from each end without checking that they are brackets:
        // "[a,b,c]" gives "a,b,c" and "abc" gives "b", while null or a one-character string gives
        // "". The commas remain.
        String final_value = "";
        if (value != null && value.length() > 1) {
            final_value = value.substring(1, value.length() - 1);
        }
        return final_value;
    }

    /**
     * Returns the first non-loopback IPv4 address found while walking the interfaces in the order
     * the system lists them; returns null when there is none or the lookup throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // IPv6 addresses fail the IPv4 text check and are skipped, so a device with
                    // only IPv6 gets null.
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        String ip = inetAddress.getHostAddress().toString();
                        return ip;
                    }
                }
            }
        } catch (Exception ex) {
            // Errors while listing interfaces are logged and the method falls through to return
            // null.
            Log.e("IP Address", ex.toString());
        }
        return null;
    }

    /**
     * Decodes an image from a content URI at reduced size: a first pass reads only the dimensions,
     * then the image is decoded with a power-of-two sample size that keeps both sides at or above
     * 100 pixels. Returns null when the URI cannot be opened or any step throws.
     */
    public static Bitmap decodeImageUri(final Context context, final Uri uri) {

        try {
            final int IMAGE_MAX_SIZE = 100;
            InputStream stream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream(stream, null, options);
            } finally {
                if (stream != null) stream.close();
            }

            // Trace for 1600 × 1200: halving gives 800 × 600 (scale 2), 400 × 300 (scale 4), 200 ×
            // 150 (scale 8); the next halves, 100 × 75, have a side under 100, so the loop stops
            // at 8. If the bounds could not be read, outWidth is -1 and the scale stays 1.
            int width = options.outWidth, height = options.outHeight, scale = 1;
            while (true) {
                // Stops as soon as either halved side would fall below IMAGE_MAX_SIZE, so the
                // shorter side of the result is at least 100 pixels whenever the original was.
                if (width / 2 < IMAGE_MAX_SIZE || height / 2 < IMAGE_MAX_SIZE) {
                    break;
                }
                width /= 2;
                height /= 2;
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            // The first stream was consumed and closed by the bounds pass, so the URI is opened
            // again for the real decode.
            stream = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(stream, null, options2);
            } finally {
                if (stream != null) stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cancelable dialog with a caller-chosen button label; the listener adds nothing, because the
     * AlertDialog button dismisses the dialog on its own.
     */
    public static void showAlertDialog(Context context, String message, String title, String button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNeutralButton(button,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Inflates the custom_toast layout, so context must be an Activity. status 1 shows the success
     * icon and 0 the error icon; any other value leaves the icon set in the layout. Gravity.FILL
     * stretches the toast view across the screen.
     */
    public static void showCustomToast(Context context, int status, String message) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, null);
        ImageView alert_icon = (ImageView) layout.findViewById(R.id.imgAlertStatus);
        TextView alert_message = (TextView) layout.findViewById(R.id.lblAlertStatus);
        if (status == 1) {
            alert_icon.setImageResource(R.drawable.success_black);
        } else if (status == 0) {
            alert_icon.setImageResource(R.drawable.error_black);
        }
        alert_message.setText(message);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Logs, for every signing certificate of this package, the Base64 text of its SHA-1 digest,
     * one log line per certificate. A missing package or digest algorithm is logged instead of
     * thrown.
     */
    public static void printKeyHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("KeyHash:", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("KeyHash:", e.toString());
        }
    }


    public static String getVideoOutputMediaFilePath(Context context) {

        // Fixed location under the app's private files directory in a BOTW folder; this method
        // only builds the string and does not create the folder.
        return context.getFilesDir() + "/BOTW/vBOTW.mp4";
    }

    public static String getWatermarkVideoMediaFilePath(Context context) {

        return context.getFilesDir() + "/BOTW/vWatermarkBOTW.mp4";
    }

    /**
     * Returns one of two watermark image paths depending on the video's pixel height: above 720
     * the larger 112 file is chosen, so 1080 gives the 112 file while 720 and 480 give the 64
     * file. Returns null when the video cannot be read or its height metadata is missing.
     */
    public static String getWatermakImageFilePath(Context context, String videoPath) {

        String watermark_image_filepath = null;
        try {
            watermark_image_filepath = context.getFilesDir() + "/BOTW/disk_watermark_64.png";

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String height, width;
            try {
                // release is in a finally block so the retriever is freed even when setDataSource
                // or extraction throws.
                retriever.setDataSource(videoPath);
                height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            } finally {
                retriever.release();
            }

            // extractMetadata can return null, and Integer.parseInt then throws
            // NumberFormatException; the outer catch turns that into a null result.
            int videoHeight = Integer.parseInt(height);
            int videoWidth = Integer.parseInt(width);

            if (videoHeight > 720) {
                watermark_image_filepath = context.getFilesDir() + "/BOTW/disk_watermark_112.png";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return watermark_image_filepath;
    }

    public static String getAudioOutputMediaFilePath(Context context) {

        // Same BOTW folder as the video paths; nothing here creates it.
        return context.getFilesDir() + "/BOTW/audiooftheweek.mp3";
    }

    public static String getCapturedOutputMediaFilePath(Context context) {

        // There is no slash before "BOTW", so this file sits directly in the files directory with
        // "BOTW" as part of its name, not inside the BOTW folder.
        return context.getFilesDir() + "/BOTWprofile_captured.jpg";
    }

    public static String getAudioRecordingMediaFilePath(Context context) {

        return context.getFilesDir() + "/BOTW/aBOTW.aac";
    }

    /**
     * Reads the EXIF orientation tag of the file at the URI's path and returns the clockwise
     * rotation in degrees: 0, 90, 180 or 270. The URI's path is used as a filesystem path, so it
     * suits file URIs; if the file cannot be opened, the IOException is caught and 0 is returned.
     */
    public static int getOrientationEXIF(Context context, Uri mUri) {

        int angle = 0;
        try {

            ExifInterface ei = new ExifInterface(mUri.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Mirrored and transposed orientations, as well as a missing tag, all fall to the
            // default of 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    angle = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return angle;
        }

        return angle;
    }

    /**
     * Treats the device as a tablet when the screen layout is in the large size class, or when the
     * physical diagonal is 7 inches or more. context must be an Activity, because the display
     * metrics come from its window manager.
     */
    public static boolean isTabletDevice(Context context) {
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device ...
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);
            // Every branch returns true, so any large layout counts as a tablet whatever its
            // density.
            switch (metrics.densityDpi) {
                case DisplayMetrics.DENSITY_MEDIUM:
                    return true;
                case DisplayMetrics.DENSITY_HIGH:
                    return true;
                case DisplayMetrics.DENSITY_TV:
                    return true;
                case DisplayMetrics.DENSITY_XHIGH:
                    return true;
                default:
                    return true;
            }
        } else {
            // smaller device ...
            float yInches, xInches;
            double diagonalInches;
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);

            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;

            // Pixel counts divided by the real dots per inch on each axis give inches: 1200 × 1920
            // at 240 dpi is 5 × 8 inches, a diagonal of about 9.4.
            xInches = (float) widthPixels / metrics.xdpi;
            yInches = (float) heightPixels / metrics.ydpi;
            diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
            if (diagonalInches >= 10.0) {
                return true;
            }
            // Combined with the 10-inch check above, any diagonal of 7 inches or more returns
            // true, so the 9.4-inch example counts as a tablet.
            if (diagonalInches >= 7.0) {
                return true;
            }

        }
        //normal device

        return false;
    }


    /**
     * True when the physical diagonal is 4 inches or less; context must be an Activity. Example:
     * 480 × 800 at 240 dpi is 2 × 3.33 inches, a diagonal of about 3.89, so it is small.
     */
    public static boolean isSmallDevice(Context context) {

        int widthPixels, heightPixels;
        float xInches, yInches;
        double diagonalInches;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;

        xInches = (float) widthPixels / metrics.xdpi;
        yInches = (float) heightPixels / metrics.ydpi;
        diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        if (diagonalInches <= 4.0) {
            return true;
        }

        return false;
    }

    /**
     * Request codes and a file name for the capture, gallery-pick and crop steps.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    public static final int REQUEST_TAKE_GALLERY_VIDEO = 2000;
    public static final String CROPPED_IMAGE_NAME = "cropped.jpg";

    /**
     * Multiplies by the display density and rounds to the nearest pixel: 10 dp at density 1.5
     * gives 15 px, and 3 dp gives 4.5, which rounds to 5.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources()
                .getDisplayMetrics()
                .density;
        return Math.round((float) dp * density);
    }

    /**
     * Creates profile_captured.jpg in the app's external pictures directory. The name is fixed and
     * createNewFile's result is ignored, so an existing file is kept and returned again; an
     * IOException from creation reaches the caller.
     */
    public static File createLocalImageFile(Context context) throws IOException {
        // Create an image file name
        String imageFileName = "profile_captured.jpg";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, imageFileName);
        image.createNewFile();
        return image;
    }

    /**
     * Maps the density bucket to a label; any bucket other than the four listed, including low
     * density, gives "DEFAULT".
     */
    private static String getDPI(Context context) {

        int dpi = context.getResources()
                .getDisplayMetrics().densityDpi;

        String resolution = "";

        switch (dpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                resolution = "MDPI";
                break;

            case DisplayMetrics.DENSITY_HIGH:
                resolution = "HDPI";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                resolution = "XHDPI";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                resolution = "XXHDPI";
                break;
            default:
                resolution = "DEFAULT";
                break;
        }

        return resolution;
    }

    /**
     * Chooses the image size key by density: low and medium give "600x300", extra-high and
     * extra-extra-high give "900x450", and every other bucket, including high, keeps the "600x300"
     * default.
     */
    public static String getImageKeyByDPI(Context context) {

        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        String image_size = "600x300";
        switch (dpi) {
            case DisplayMetrics.DENSITY_LOW:
                image_size = "600x300";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                image_size = "600x300";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                //XHDPI
                image_size = "900x450";

                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                //XXHDPI
                image_size = "900x450";
                break;
            default:
                break;
        }

        return image_size;
    }

    /**
     * Follows the same density buckets as getImageKeyByDPI; the numbers are the pixel counts of
     * those sizes, 600 × 300 = 180000 and 900 × 450 = 405000.
     */
    public static int getVideoImageSizeByDPI(Context context) {

        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int image_size = 180000;
        switch (dpi) {
            case DisplayMetrics.DENSITY_LOW:
                image_size = 180000;
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                image_size = 180000;
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                //XHDPI
                image_size = 405000;
                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                //XXHDPI
                image_size = 405000;
                break;

            default:
                break;
        }

        return image_size;
    }


    /**
     * Picks one of three caller-supplied paths by density: medium gives mdpi_path, extra-high and
     * extra-extra-high give xdpi_path, and every other bucket, including low and high, falls back
     * to hdpi_path.
     */
    public static String getImagePathByDPI(Context context, String mdpi_path,
                                           String hdpi_path, String xdpi_path) {
        String image_path = hdpi_path;
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        switch (dpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                image_path = mdpi_path;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                //XHDPI
                image_path = xdpi_path;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                //XXHDPI
                image_path = xdpi_path;
                break;
            default:
                break;
        }

        return image_path;
    }

    public static String FIRST_LAUNCH = "FIRST_LAUNCH";

    /**
     * Public and not final, so other code may reassign it; the value ends with a slash, ready for
     * a path segment to be appended.
     */
    public static String BASE_URL = "https://api.authy.com/protected/json/phones/verification/";

    /* Shared preferences keys for Normal */
    public static String DEVICE_TOKEN = "";
    /**
     * Public and not final like the other non-final strings here, so any class can change the
     * value at run time.
     */
    public static String PREFERENCES_NAME = "BOTW_PREFERENCES";
    /**
     * Kept as a string, "2", rather than an int.
     */
    public static final String DEVICE_TYPE = "2";


    /**
     * Screen names used as analytics identifiers; the values, not the constant names, are what
     * gets recorded.
     */
    public static final String ANALYTIC_ADD_METADATA_SCREEN = "add_meta_data_screen";

    public static final String ANALYTIC_COMMENT_SCREEN = "comment_screen";

    public static final String ANALYTIC_EDIT_METADATA_SCREEN = "edit_meta_data_screen";

    public static final String ANALYTIC_FOLLOWERS_SCREEN = "followers_screen";

    public static final String ANALYTIC_FOLLOWINGS_SCREEN = "followings_screen";

    public static final String ANALYTIC_HIGHLIGHTS_WEEKS_SCREEN = "highlights_weeks_screen";

    public static final String ANALYTIC_HIGHLIGHTS_VIDEOS_SCREEN = "highlights_videos_screen";

    /**
     * The home feed values omit the "_screen" suffix and instead combine the tab (all or
     * following) with the sort order.
     */
    public static final String ANALYTIC_HOMEFEED_ALL_NEWEST_SCREEN = "all_newest";
    public static final String ANALYTIC_HOMEFEED_ALL_THIS_WEEK_SCREEN = "all_most_popular_this_week";
    public static final String ANALYTIC_HOMEFEED_ALL_ALL_TIME_SCREEN = "all_most_popular_all_time";

    public static final String ANALYTIC_HOMEFEED_FOLLOWING_NEWEST_SCREEN = "following_newest";
    public static final String ANALYTIC_HOMEFEED_FOLLOWING_THIS_WEEK_SCREEN = "following_most_popular_this_week";
    public static final String ANALYTIC_HOMEFEED_FOLLOWING_ALL_TIME_SCREEN = "following_most_popular_all_time";

    public static final String ANALYTIC_LIKERS_SCREEN = "likers_screen";

    public static final String ANALYTIC_LOGIN_SCREEN = "login_screen";

    public static final String ANALYTIC_NOTIFICATION_SCREEN = "notification_screen";

    public static final String ANALYTIC_PROFILE_SCREEN = "profile_screen";

    public static final String ANALYTIC_RECORDING_SCREEN = "recording_screen";

    public static final String ANALYTIC_REGISTRATION_SCREEN = "registration_screen";

    public static final String ANALYTIC_REPORT_SCREEN = "report_screen";

    public static final String ANALYTIC_SEARCH_TAGS_SCREEN = "search_tags_screen";
    public static final String ANALYTIC_SEARCH_VIDEOS_SCREEN = "search_videos_screen";
    public static final String ANALYTIC_SEARCH_USERS_SCREEN = "search_users_screen";

    /**
     * The value is "active_chats_screen", which differs from the constant's name.
     */
    public static final String ANALYTIC_USERLIST_SCREEN = "active_chats_screen";

    public static final String ANALYTIC_VIDEO_PLAYER_SCREEN = "video_player_screen";

    public static final String ANALYTIC_WELCOME_SCREEN = "welcome_screen";


    public static final String ANALYTIC_WINNER_SCREEN = "winner_screen";

    public static final String ANALYTIC_EDIT_PROFILE_SCREEN = "edit_profile_screen";

    public static final String ANALYTIC_PRIVACY_POLICY_SCREEN = "privacy_policy_screen";
    public static final String ANALYTIC_TERMS_CONDITION_SCREEN = "terms_and_condition_screen";

    /**
     * Event names for ad impressions and taps, separate for image and video ads.
     */
    public static final String ANALYTIC_AD_IMAGE_VIEWED = "ad_image_viewed";
    public static final String ANALYTIC_AD_IMAGE_NAVIGATED = "ad_image_navigated";
    public static final String ANALYTIC_AD_VIDEO_VIEWED = "ad_video_viewed";
    public static final String ANALYTIC_AD_VIDEO_NAVIGATED = "ad_video_navigated";

    public static final String ANALYTIC_CHANGE_PASSWORD_SCREEN = "change_password_screen";
    public static final String ANALYTIC_CHAT_SCREEN = "chat_screen";

    /* Normal */
    public static final String HTTP_POST = "POST";
    /**
     * HTTP method names as plain strings.
     */
    public static final String HTTP_GET = "GET";
    /**
     * Fragment tag strings, each distinct; the two message tags also carry "TAG_" inside their
     * values, unlike the others.
     */
    public static final String FRAG_TAG_HOMEFEED_CONTAINER = "FRAG_HOMEFEED_CONTAINER";
    public static final String FRAG_TAG_HOMEFEED = "FRAG_HOMEFEED";
    public static final String FRAG_TAG_PROFILE = "FRAG_PROFILE";
    public static final String FRAG_TAG_PROFILE_CONTAINER = "FRAG_PROFILE_CONTAINER";
    public static final String FRAG_TAG_SETTINGS = "FRAG_SETTINGS";
    public static final String FRAG_TAG_FOLLOWERS = "FRAG_FOLLOWERS";
    public static final String FRAG_TAG_WINNER_GALLERY = "FRAG_WINNER_GALLERY";
    public static final String FRAG_TAG_HIGHLIGHT_WEEKS = "FRAG_HIGHLIGHT_WEEKS";
    public static final String FRAG_TAG_HIGHLIGHT_CONTAINER = "FRAG_HIGHLIGHT_CONTAINER";
    public static final String FRAG_TAG_HIGHLIGHT_VIDEOS = "FRAG_HIGHLIGHT_VIDEOS";
    public static final String FRAG_TAG_SEARCHFEED = "FRAG_SEARCHFEED";
    public static final String FRAG_TAG_NOTIFICATION = "FRAG_NOTIFICATION";
    public static final String FRAG_TAG_NOTIFICATION_CONTAINER = "FRAG_NOTIFICATION_CONTAINER";
    public static final String FRAG_TAG_UPLOAD_AUDIO_VIDEO = "FRAG_UPLOAD_AUDIO_VIDEO";
    public static final String FRAG_TAG_WINNER_CONTAINER = "FRAG_WINNER_CONTAINER";
    public static final String FRAG_TAG_UPLOAD_AUDIO_VIDEO_CONTAINER = "FRAG_UPLOAD_AUDIO_VIDEO_CONTAINER";
    public static final String FRAG_TAG_USER_LIKE_CONTAINER = "FRAG_USER_LIKE_CONTAINER";
    public static final String FRAG_TAG_BEATS = "FRAG_BEATS";
    public static final String FRAG_TAG_FOLLOWERS_FOR_SHARE = "FRAG_FOLLOWERS_FOR_SHARE";
    public static final String FRAG_TAG_VIDEO_LIKERS = "FRAG_VIDEO_LIKERS";
    public static final String FRAG_TAG_BEATS_VIDEO = "FRAG_BEATS_VIDEO";
    public static final String FRAG_TAG_COMMENTS = "FRAG_COMMENTS";
    public static final String FRAG_TAG_EDIT_PROFILE = "FRAG_EDIT_PROFILE";
    public static final String FRAG_TAG_CHANGE_PASSWORD = "FRAG_CHANGE_PASSWORD";
    public static final String FRAG_TAG_INFO_PROFILE = "FRAG_INFO_PROFILE";
    public static final String FRAG_TAG_FOLLOWER_FOLLOWING_PROFILE = "FRAG_FOLLOWER_FOLLOWING_PROFILE";
    public static final String FRAG_TAG_USERLIST_CONTAINER = "FRAG_USERLIST_CONTAINER";
    public static final String FRAG_TAG_USERLIST = "FRAG_USERLIST";
    public static final String FRAG_TAG_NEW_MESSAGE = "FRAG_TAG_NEW_MESSAGE";
    public static final String FRAG_TAG_MESSAGE_REQUEST = "FRAG_TAG_MESSAGE_REQUEST";

    public static final String FRAG_TAG_USER_CHAT = "FRAG_USER_CHAT";
    public static final String FRAG_TAG_USER_LIST = "FRAG_USER_LIST";

    /**
     * Codes run from 1 to 59 plus 80 and 81, all distinct but not declared in order: 54–59 come
     * after 80 and 81, and 17–27 are at the end, so scan the whole list before choosing a new
     * number.
     */
    public static final int RETURN_TYPE_LOGIN = 1;
    public static final int RETURN_TYPE_FORGOT_PASSWORD = 2;
    public static final int RETURN_TYPE_REGISTRATION = 3;
    public static final int RETURN_TYPE_EDIT_PROFILE = 4;
    public static final int RETURN_TYPE_CHANGE_PASSWORD = 5;
    public static final int RETURN_TYPE_PROFILE_DATA = 6;
    public static final int RETURN_TYPE_FOLLOWERS = 7;
    public static final int RETURN_TYPE_FOLLOWING = 8;
    public static final int RETURN_TYPE_RAPS = 9;
    public static final int RETURN_TYPE_COMMENTS = 10;
    public static final int RETURN_TYPE_COMMENTPOST = 11;
    public static final int RETURN_TYPE_COMMENTLIKEPOST = 12;
    public static final int RETURN_TYPE_LIKE_POST = 13;
    public static final int RETURN_TYPE_USER_PROFILE_DATA = 14;
    public static final int RETURN_TYPE_NOTIFICATION = 15;
    public static final int RETURN_TYPE_HOMEFEED = 16;
    public static final int RETURN_TYPE_COMMENTDELETE = 28;
    public static final int RETURN_TYPE_WINNER_GALLERY = 29;
    public static final int RETURN_TYPE_HIGHLIGHT_WEEKS = 30;
    public static final int RETURN_TYPE_HIGHLIGHT_VIDEOS = 31;
    public static final int RETURN_TYPE_NOTIFICATION_ACCEPT = 32;
    public static final int RETURN_TYPE_NOTIFICATION_DENY = 33;
    public static final int RETURN_TYPE_AUDIO_OF_WEEK = 34;
    public static final int RETURN_TYPE_AUDIO_LIKE_POST = 35;
    public static final int RETURN_TYPE_MONTH_LIST = 36;
    public static final int RETURN_TYPE_WEEK_LIST = 37;
    public static final int RETURN_TYPE_LOGIN_FACEBOOK = 38;
    public static final int RETURN_TYPE_DELETE_VIDEO = 39;
    public static final int RETURN_TYPE_UNSEEN_NOTIFICATION = 40;
    public static final int RETURN_TYPE_BACKGROUND_RAPS = 41;
    public static final int RETURN_TYPE_CMS_PAGE = 42;
    public static final int RETURN_TYPE_GET_VIDEO_URLS = 43;
    public static final int RETURN_TYPE_GET_VIDEO_LIKES = 44;
    public static final int RETURN_TYPE_UPDATE_TERMS_CHECK = 45;
    public static final int RETURN_TYPE_COUNT_DOWN_TIMER = 46;
    public static final int RETURN_TYPE_LOGOUT = 47;
    public static final int RETURN_TYPE_NOTIFICATION_DELETE = 48;
    public static final int RETURN_TYPE_BLOCK_USER = 49;
    public static final int RETURN_TYPE_UNBLOCK_USER = 50;
    public static final int RETURN_TYPE_BLOCKERS = 51;
    public static final int RETURN_TYPE_SEND_MESSAGE = 52;
    public static final int RETURN_TYPE_USER_LIST = 53;
    public static final int RETURN_TYPE_HOMEFEED_All_STAR_LEAGUE = 80;
    public static final int RETURN_TYPE_HOMEFEED_PRO_LEAGUE = 81;
    public static final int RETURN_TYPE_RECEIVE_MESSAGE = 54;
    public static final int RETURN_TYPE_RECEIVE_MESSAGE_ADD = 55;
    public static final int RETURN_TYPE_HALL_OF_FAME = 56;
    public static final int RETURN_TYPE_MESSAGE_REQUEST_DECLINE_ALL = 57;
    public static final int RETURN_TYPE_MESSAGE_REQUEST_ALLOW = 58;
    public static final int RETURN_TYPE_MESSAGE_REQUEST_DECLINE = 59;
    public static final int RETURN_TYPE_SEARCHUSER = 18;

    public static final int RETURN_TYPE_SEARCHVIDEO = 17;
    public static final int RETURN_TYPE_SEARCHTAGVIDEO = 19;
    public static final int RETURN_TYPE_REPORTCATEGORY = 20;
    public static final int RETURN_TYPE_REPORT = 21;
    public static final int RETURN_TYPE_EDIT_VIDEO = 22;
    public static final int RETURN_TYPE_BEATS = 23;
    public static final int RETURN_TYPE_BEATS_VIDEO = 24;
    public static final int RETURN_TYPE_UPLOAD_AUDIO = 25;
    public static final int RETURN_TYPE_UPLOAD_VIDEO = 26;
    public static final int RETURN_TYPE_FOLLOW_UNFOLLOW = 27;

    public static final int FRAG_HOME = 1;

    /**
     * Lowercase string keys; some join words without an underscore, such as "allhighlighted" and
     * "followervideopost", so compare against these constants rather than retyping the text.
     */
    public static final String KEY_VIDEO_FEATURED = "video_featured";
    public static final String KEY_VIDEO_HIGHLIGHTED = "video_highlighted";
    public static final String KEY_WINNER_OF_WEEK = "winner_of_week";
    public static final String KEY_ALL_HIGHLIGHTED = "allhighlighted";
    public static final String KEY_ALL_WINNER_OF_WEEK = "allwinner_of_week";
    public static final String KEY_CONTEST_REMINDER = "contest_reminder";
    public static final String KEY_VIDEO_LIKE = "video_like";
    public static final String KEY_COMMENT_VIDEO = "comment_video";
    public static final String KEY_FOLLOWER_VIDEO_POST = "followervideopost";
    public static final String KEY_FOLLOW_WAITING = "follow_waiting";
    public static final String KEY_FOLLOW_CONFIRM = "follow_confirm";
    public static final String KEY_FOLLOW = "follow";
    public static final String KEY_PHOTO_LIKE = "photo_like";
    public static final String KEY_MINI_LIKE = "feed_mini_like";
    public static final String KEY_PHOTO_ALBUM_LIKE = "photo_album_like";

    /**
     * Global mutable flag that starts false; nothing in this class writes it.
     */
    public static boolean IS_LOGGED_IN = false;
    /* Request codes */
    public static final int AUDIO_RECORD = 1;
    public static final int MULTICLICK_DURATION = 700;// maximum time for consider two incremental clicks as double click

    // Method for Encryption
    public static String encryptWithAES(String message, Context context) {
        // Starts as "", which is the value every caught failure below returns.
        String crypto_plane_text = "", encryption_key = "", iv_key = "";

        // getting file value for encryption_key
        encryption_key = context.getResources().getString(R.string.encryption_key);
        // getting file value for iv_key
        iv_key = context.getResources().getString(R.string.iv_key);
        try {
            // The key and IV come from string resources and decryptWithAES reads the same two, so
            // text encrypted here decrypts only with identical resource values. Only the checked
            // exceptions listed are caught; an unchecked exception from CryptLib reaches the
            // caller.
            crypto_plane_text = new CryptLib().encrypt(message, encryption_key, iv_key); //pass your plain data
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (BadPaddingException e) {
            e.printStackTrace();
            return crypto_plane_text;
        }

        return crypto_plane_text;

    }

    // Method for Decryption
    public static String decryptWithAES(String message, Context context) {
        // Starts as "", so any caught failure yields an empty string rather than null.
        String crypto_plane_text = "", encryption_key = "", iv_key = "";

        // getting file value for encryption_key
        encryption_key = context.getResources().getString(R.string.encryption_key);
        // getting file value for iv_key
        iv_key = context.getResources().getString(R.string.iv_key);
        try {
            // Uses the same resource key and IV as encryptWithAES; unchecked exceptions from
            // CryptLib are not caught here.
            crypto_plane_text = new CryptLib().decrypt(message, encryption_key, iv_key); //pass your encrypted data
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            return crypto_plane_text;
        } catch (BadPaddingException e) {
            e.printStackTrace();
            return crypto_plane_text;
        }

        return crypto_plane_text;

    }

    /* Generate a Unique Device Id */
    public static String getDeviceUID(Context context) {

        // Reads ANDROID_ID and replaces it with a random 64-bit hex number when it is null,
        // shorter than 15 characters, or equal to the fixed value the existing comment mentions.
        // The random value is not stored here, so on such a device each call returns a different
        // ID.
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // if androidId is null, random number will be assigned.
        // if androidId is same for all devices, random number will be assigned.
        if (androidId == null || androidId.equals("9774d56d682e549c") || androidId.length() < 15) {
            // BigInteger.toString(16) drops leading zeros, so the random ID can be shorter than 16
            // hex digits.
            androidId = new BigInteger(64, new SecureRandom()).toString(16);
        }

        // The ID is written to the debug log on every call.
        Log.d("UniqueDeviceId", androidId);
        return androidId;
    }

    public static String getDeviceInfo(Context context) {

        // Joins the model name and the OS release with an underscore; context is not used.
        return getDeviceModel() + "_" + getDeviceOsVersion();
    }

    private static String getDeviceModel() {

        String device_model = "";
        try {
            device_model = android.os.Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return device_model;
    }

    private static String getDeviceOsVersion() {

        String device_version = "";
        try {
            device_version = android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return device_version;
    }

    /**
     * Reveals v by growing its layout height from 0 to targetHeight in pixels. The duration scales
     * with the height: targetHeight * 2 / density ms, so 300 px at density 2 takes 300 ms, which
     * is 150 dp at 0.5 dp per ms.
     */
    public static void expand(View v, final int targetHeight) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height is zeroed before the view turns visible, so it grows from nothing instead of
        // first appearing at its previous height.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame is set to targetHeight exactly, because the int cast of
                // targetHeight * interpolatedTime truncates and could stop a pixel short.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? targetHeight
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation system that the view's size changes on each frame, so layout
                // is redone as the height updates.
                return true;
            }
        };

        // 0.5dp/ms
        a.setDuration((int) (targetHeight * 2 / v.getContext().getResources().getDisplayMetrics().density));
        // Starting the animation drives applyTransformation on each frame; the duration set on the
        // line before uses the pixels-per-ms rule shown above.
        v.startAnimation(a);
    }

    /**
     * Shrinks v from initialHeight to 0 and then hides it, timed with the same rule as expand: 300
     * px at density 2 takes 300 ms.
     */
    public static void collapse(final View v, final int initialHeight) {

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is set to GONE and its height param keeps the last
                // value it was given, so a later expand resets the height to 0 before growing it.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height falls linearly: for initialHeight 200, halfway through gives 200 -
                    // 100 = 100.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 0.5dp/ms
        a.setDuration((int) (initialHeight * 2 / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Creates a new medium-rectangle ad (300 × 250 dp) for the given unit ID, starts loading it,
     * and adds it to the container, which is then made visible. Existing children are left in
     * place, so each call adds another AdView.
     */
    public static void showBannerAD(final Context context, ViewGroup mContainerView, String ad_unit_id) {
        AdView adView = new AdView(context);

        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The container's own params are replaced with LinearLayout params (full width, wrap
        // height), which fits a container whose parent is a LinearLayout.
        mContainerView.setLayoutParams(params);
        // The ad is attached right after loadAd is called, before any ad content has arrived.
        mContainerView.addView(adView);
        mContainerView.setVisibility(View.VISIBLE);

    }
}
