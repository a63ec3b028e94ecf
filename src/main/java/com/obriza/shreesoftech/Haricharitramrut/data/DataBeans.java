/*
 * Holds one of two kinds of record in a single plain value class: a dated almanac row, or a mandir
 * contact. Each constructor fills only its own group of fields. The other group keeps Java
 * defaults, null for strings and 0 for ints, until a setter changes it. Every getter and setter
 * reads or writes one field directly, with no checks or conversion.
 */
package com.obriza.shreesoftech.Haricharitramrut.data;

public class DataBeans {

	/**
	 * Fields prefixed n_ belong to the dated record and are set together by the twelve-argument
	 * constructor.
	 */
	private int n_id;
	private int n_date;
	private String n_day, n_month;
	private int n_year;
	private String n_tithi, n_nakshatra, n_chandra, n_utsav, n_rutu,n_daksin;
	private int n_desi_year;
	/**
	 * The mandir fields are filled only by the four-argument constructor or by their setters.
	 */
	private String mandirName, mandirAddress, mandirPhone,mandirPin;
	private String n_desi_month;
	
	

	
	
	/**
	 * Fills the dated fields in the order given; the mandir fields stay null.
	 */
	public DataBeans(int id, int date, String day, String month, int year,
			String tithi, String nakshatra, String chandra, String utsav,
			String rutu, int desi_year,String desi_month) {
		super();
		this.n_id = id;
		this.n_date = date;
		this.n_day = day;
		this.n_month = month;
		this.n_year = year;
		this.n_tithi = tithi;
		this.n_nakshatra = nakshatra;
		this.n_chandra = chandra;
		this.n_utsav = utsav;
		this.n_rutu = rutu;
		this.n_desi_year = desi_year;
		this.n_desi_month = desi_month;
	}

	

	/**
	 * Takes pin before phone, which differs from the field declaration order, so callers must pass
	 * arguments in this order.
	 */
	public DataBeans(String Name, String address, String pin, String Phone) {
		super();
		this.mandirName = Name;
		this.mandirAddress = address;
		this.mandirPhone = Phone;
		this.mandirPin = pin;
	}


	public String getMandirName() {
		return mandirName;
	}

	public void setMandirName(String mandirName) {
		this.mandirName = mandirName;
	}

	public String getMandirAddress() {
		return mandirAddress;
	}

	public void setMandirAddress(String mandirAddress) {
		this.mandirAddress = mandirAddress;
	}

	public String getMandirPin() {
		return mandirPin;
	}

	public void setMandirPin(String mandirPin) {
		this.mandirPin = mandirPin;
	}

	public String getMandirPhone() {
		return mandirPhone;
	}

	public void setMandirPhone(String mandirPhone) {
		this.mandirPhone = mandirPhone;
	}

	public String getN_desi_month() {
		return n_desi_month;
	}

	public void setN_desi_month(String n_desi_month) {
		this.n_desi_month = n_desi_month;
	}

	public int getN_id() {
		return n_id;
	}

	public void setN_id(int n_id) {
		this.n_id = n_id;
	}
	public int getN_date() {
		return n_date;
	}

	public void setN_date(int n_date) {
		this.n_date = n_date;
	}

	public String getN_day() {
		return n_day;
	}

	public void setN_day(String n_day) {
		this.n_day = n_day;
	}

	public String getN_month() {
		return n_month;
	}

	public void setN_month(String n_month) {
		this.n_month = n_month;
	}

	public int getN_year() {
		return n_year;
	}

	public void setN_year(int n_year) {
		this.n_year = n_year;
	}

	public String getN_tithi() {
		return n_tithi;
	}

	public void setN_tithi(String n_tithi) {
		this.n_tithi = n_tithi;
	}

	public String getN_nakshatra() {
		return n_nakshatra;
	}

	public void setN_nakshatra(String n_nakshatra) {
		this.n_nakshatra = n_nakshatra;
	}

	public String getN_chandra() {
		return n_chandra;
	}

	public void setN_chandra(String n_chandra) {
		this.n_chandra = n_chandra;
	}

	public String getN_utsav() {
		return n_utsav;
	}

	public void setN_utsav(String n_utsav) {
		this.n_utsav = n_utsav;
	}

	public String getN_rutu() {
		return n_rutu;
	}

	public void setN_rutu(String n_rutu) {
		this.n_rutu = n_rutu;
	}

	public int getN_desi_year() {
		return n_desi_year;
	}

	public void setN_desi_year(int n_desi_year) {
		this.n_desi_year = n_desi_year;
	}

}
