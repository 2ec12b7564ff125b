/*
 * Builds a three-wheel picker for a day (today, tomorrow, the day after) plus an hour and a
 * minute, and formats the choice as yyyy-MM-dd HH:mm. initDateTime must run first: it finds the
 * wheels, fills them, and attaches listeners that rebuild the hour and minute ranges when the day
 * or hour changes. Each wheel reports only an index, so startHour and startMinute record the first
 * value of the current ranges, and getTime adds them back. Dates come from the device calendar at
 * the moment getTime is called.
 */
package com.quavora.family.view.datepick;

import android.view.View;

import com.quavora.family.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 用于当天、明天、后天选择时间的滚轮视图
 */
public class WheelDateTime {

	private View				view;
	private WheelView			mWvDay, mWvHour, mWvMinute;
	/**
	 * First value offered by the hour wheel, so index i stands for hour i + startHour; it is reset
	 * on every rebuild of the hour range.
	 */
	private int					startHour;
	/**
	 * The hour passed to initDateTime, kept as the lower bound of today's hours; currentMinute
	 * plays the same role for minutes.
	 */
	private int					currentHour;
	private int					startMinute;
	private int					currentMinute;

	String						months_big[]	= { "1", "3", "5", "7", "8",
			"10", "12" };
	String						months_little[]	= { "4", "6", "9", "11" };
	final List<String>			list_big		= Arrays.asList(months_big);
	final List<String>			list_little		= Arrays
														.asList(months_little);

	private String[] days = new String[] { "今天", "明天", "后天" };

	public WheelDateTime(View view) {
		super();
		this.view = view;
	}

	/**
	 * hour and minute are the earliest time offered for today, e.g. hour 14 gives hour rows 14 to
	 * 23.
	 */
	public void initDateTime(int day, int hour, int minute) {

		startHour = hour;
		startMinute = minute;
		currentHour = hour;
		currentMinute = minute;
		mWvDay = (WheelView) view.findViewById(R.id.day);
		mWvHour = (WheelView) view.findViewById(R.id.hour);
		mWvMinute = (WheelView) view.findViewById(R.id.min);


		OnWheelChangedListener dayChangeListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Any day but today offers the full 0–23 and 0–59 ranges, while today goes back to
				// starting at the initial hour and minute; the start fields change with the
				// adapters so that getTime stays in step.
				if (newValue != 0) {
					mWvHour.setAdapter(new NumericWheelAdapter(0, 23));
					startHour = 0;
					mWvMinute.setAdapter(new NumericWheelAdapter(0, 59));
					startMinute = 0;
				}else{
					mWvHour.setAdapter(new NumericWheelAdapter(currentHour, 23));
					startHour = currentHour;
					mWvMinute.setAdapter(new NumericWheelAdapter(currentMinute, 59));
					startMinute = currentMinute;
				}
			}
		};
		mWvDay.setAdapter(new ArrayWheelAdapter<String>(days));
		mWvDay.setCyclic(false);
		// Index 0 is today, which matches the restricted ranges set up below.
		mWvDay.setCurrentItem(0);
		mWvDay.addChangingListener(dayChangeListener);


		// Index 0 is the first offered hour. Only then, and only today, are minutes limited to currentMinute
		// onward. Any later hour offers 0–59.
		OnWheelChangedListener hourChangeListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (newValue != 0 || mWvDay.getCurrentItem() != 0) {
					mWvMinute.setAdapter(new NumericWheelAdapter(0, 59));
					startMinute = 0;
				}else{
					mWvMinute.setAdapter(new NumericWheelAdapter(currentMinute, 59));
					startMinute = currentMinute;
				}
			}
		};

		// The initial ranges assume today, hence they start at the given hour and minute.
		mWvHour.setAdapter(new NumericWheelAdapter(hour, 23));
		mWvHour.setCyclic(false);
		mWvHour.setCurrentItem(0);
		mWvHour.addChangingListener(hourChangeListener);

		mWvMinute.setAdapter(new NumericWheelAdapter(minute, 59));
		mWvMinute.setCyclic(false);
		mWvMinute.setCurrentItem(0);

	}


	/**
	 * Example: day index 1, hour index 3 with startHour 14, and minute index 5 with startMinute 0
	 * give tomorrow's date followed by 17:05.
	 */
	public String getTime(){
		StringBuilder sb = new StringBuilder();
		String data = "";
		if (mWvDay.getCurrentItem()==0){
			data = getTodayData();
		}else if (mWvDay.getCurrentItem()==1){
			data = getTomoData();
		}else {
			data = getTheDayData();
		}
		// Hour and minute are index plus range start, zero-padded below 10, so 7 becomes 07.
		sb.append(data)
		.append(" ")
		.append((mWvHour.getCurrentItem()+startHour)<10?"0"+String.valueOf(mWvHour.getCurrentItem()+startHour):String.valueOf(mWvHour.getCurrentItem()+startHour))
		.append(":")
		.append((mWvMinute.getCurrentItem()+startMinute)<10?"0"+String.valueOf(mWvMinute.getCurrentItem()+startMinute):String.valueOf(mWvMinute.getCurrentItem()+startMinute));

		return sb.toString();
	}


	/**
	 * 获取当天时间
	 */
	private String getTodayData(){

		/*今天*/
		Calendar ca  = Calendar.getInstance();
		String year = ca.get(Calendar.YEAR) + "";
		// Calendar.MONTH counts from 0, so 1 is added before padding; March becomes 03.
		String month = (ca.get(Calendar.MONTH) + 1) + "";
		String day = ca.get(Calendar.DATE) + "";

		
		String date = year + "-" + (Integer.parseInt(month)<10?"0"+month:month)+"-"+(Integer.parseInt(day)<10?"0"+day:day);

		return date; 
	}

	/**
	 * 明天
	 */
	private String getTomoData(){
		Calendar ca  = Calendar.getInstance();
		int year = ca.get(Calendar.YEAR);
		int month = ca.get(Calendar.MONTH) + 1;

		int day = ca.get(Calendar.DATE);

		if(day == 30){
			if(list_big.contains(String.valueOf(month))){
				
				day = 31;
			}
			else if(list_little.contains(String.valueOf(month))){
				day = 1;

				if(month == 12){
					month = 1;
					year++;
				}else{
					month++;
				}
			}
		}else if(day == 31){
			day = 1;

			if(month == 12){
				month = 1;
				year++;
			}else{
				month++;
			}
		}else{
			day += 1;
		}

		// The returned date comes from Calendar.add, which carries over month and year ends, e.g.
		// 31 December becomes 1 January of the next year.
		ca.add(Calendar.DATE, 1);
		year = ca.get(Calendar.YEAR);
		month = ca.get(Calendar.MONTH) + 1;
		day = ca.get(Calendar.DATE);

		String date = year + "-" + (month<10?"0"+month:month)+"-"+(day<10?"0"+day:day);

		return date;
	}


	/**
	 * 后天
	 */
	private String getTheDayData(){
		Calendar ca  = Calendar.getInstance();
		int year = ca.get(Calendar.YEAR);
		int month = ca.get(Calendar.MONTH) + 1;
		int day = ca.get(Calendar.DATE);
		if(day == 30){
			if(list_big.contains(String.valueOf(month))){
				day = 1;

				if(month == 12){
					month = 1;
					year++;
				}else{
					month++;
				}

			}
			else if(list_little.contains(String.valueOf(month))){
				day = 2;

				if(month == 12){
					month = 1;
					year++;
				}else{
					month++;
				}
			}
		}else if(day == 31){
			day = 2;

			if(month == 12){
				month = 1;
				year++;
			}else{
				month++;
			}
		}else{
			day += 2;
		}

		// Same as tomorrow with an offset of two, so 30 April gives 2 May.
		ca.add(Calendar.DATE, 2);
		year = ca.get(Calendar.YEAR);
		month = ca.get(Calendar.MONTH) + 1;
		day = ca.get(Calendar.DATE);

		String date = year + "-" + (month<10?"0"+month:month)+"-"+(day<10?"0"+day:day);

		return date;
	}


}
