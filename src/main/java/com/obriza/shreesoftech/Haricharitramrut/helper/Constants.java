/*
 * Holds app-wide constants and mutable static state: text size limits and colour, preference keys,
 * back-stack names, map keys, and fields that the index screen writes before it opens the display
 * screen.
 */
package com.obriza.shreesoftech.Haricharitramrut.helper;

import java.util.HashMap;

public class Constants {

    /**
     * ARGB value with full alpha and zero red, green and blue, which is opaque black.
     */
    public static final int TEXT_DEF_COLOR = 0xff000000;
    /**
     * Kept as strings, so callers must parse them before any numeric use.
     */
    public static final String TEXTSIZE_MIN = "18";
    public static final String TEXTSIZE_MAX = "35";

    public static final String PREF_NAME = "";
    public static final String PREF_TEXTSIZE = "fontSizePref";
    public static final String PREF_TEXTCOLOR = "textColorPref";
    public static final String PREF_LANGUAGE = "lang_pref";
    public static final String PREF_LANGUAGE_GUJ = "lang_guj";
    public static final String PREF_LANGUAGE_ENG = "lang_eng";
    public static final String PREF_LANGUAGE_LIPI = "lang_lipi";



    /**
     * IndexListFragment pops back to and including the entry with this name when an entry is
     * opened.
     */
    public static final String IndexFragment = "IndexFragment";
    public static final String NirviKalpaFragment = "NirviKalpaFragment";
    public static final String SantSamagamFragment = "SantSamagamFragment";
    public static final String PrathamShreeHariNeFragment = "PrathamShreeHariNeFragment";
    /**
     * IndexListFragment gives this name to the display transaction's back-stack entry. Lookups
     * must use this string value, not the field name.
     */
    public static final String ArtiFragment = "VachanamrutActivity";
    public static final String ReShyamFragment = "ReShyamFragment";
    public static final String PodhePrabhuFragment = "PodhePrabhuFragment";
    public static final String VanduNaPadFragment = "VanduNaPadFragment";
    public static final String HaveMaraVahalaNeFragment = "HaveMaraVahalaNeFragment";
    public static final String RadhikaFragment = "RadhikaFragment";
    public static final String PrathnaFragment = "PrathnaFragment";
    public static final String DhunFragment = "DhunFragment";
    public static final String SandhyaArtiFragment = "SandhyaArtiFragment";
    public static final String ThadFragment = "ThadFragment";
    public static final String OraAvoFragment = "OraAvoFragment";
    public static final String podhopodhosahjanandswami =  "podhopodhosahjanandswami";

    public static final String ID = "ID";
    public static final String NIYAM = "NIYAM";
    public static final String DESCRIPTION = "DESCRIPTION";
    public static final String NIYAM_ENG = "NIYAM_ENG";
    /**
     * Filled by IndexListFragment.getList: each key is a row's cursor position and each value is
     * that row's id column as a string. Being static, it outlives the fragment.
     */
    public static HashMap<Integer,String> ids=new HashMap<Integer, String>();

    /**
     * Cursor position of the entry chosen in the index, set before the display fragment is opened.
     */
    public static int id=0;
    public static int tempid=0;
    /**
     * Set to true by the index click handler before it opens the display fragment.
     */
    public static boolean subList=false;
    public static String title="\u0ab5\u0abf\u0a9c\u0acd\u0a9e\u0aaa\u0acd\u0aa4\u0abf";
    public static String title1="\u0ab8\u0aa6\u0acd\u0aa6\u0a97\u0ac1\u0ab0\u0ac1 \u0ab6\u0acd\u0ab0\u0ac0 \u0a95\u0ac3\u0ab7\u0acd\u0aa3\u0abe\u0aa8\u0a82\u0aa6 \u0ab8\u0acd\u0ab5\u0abe\u0aae\u0ac0\u0aa8\u0ac1\u0a82 \u0a9c\u0ac0\u0ab5\u0aa8\u0a9a\u0ab0\u0abf\u0aa4\u0acd\u0ab0";
    /**
     * Cleared by IndexListFragment.getList. That fragment's click handler opens an entry only
     * while this is false.
     */
    public static boolean APPEND=false;
    public static int min=0;
    public static int max=89;

    public static double SPEED = 1.0;
    public static final int UPDATE_FREQUENCY = 500;
    public static long DELAY=113;
}
