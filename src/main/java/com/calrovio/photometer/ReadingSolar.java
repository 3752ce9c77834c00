package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ReadingSolar implements SensorEventListener, ISensorHelper
{

	String magneticAngle;
	String textangle;
	public long SAMPLES_NUMBER = 0;
	public float MAX_LUX_VALUE = 0f;
	/**
	 * MIN starts very high so the first sample always replaces it.
	 */
	public float MIN_LUX_VALUE = (float) 100000000.0;
	public float SUM_LUX_VALUE = 0f;
	public int UPDATE_DELAY = 1000;
	private String CURRENT_STATE;
	private Timer TIMERcounter;
	private float LUX_VALUE;

	private final ReadingTool MAbind;                // Реализация графического интерфейса макета.
	private final SensorManager mSensorManager;         // Менеджер для работы с датчиками.
	private final Sensor mLight;                        // Датчик освещения.

	private final float[] accelerometerReading = new float[3];
	private final float[] magnetometerReading = new float[3];
	private final float[] rotationMatrix = new float[9];
	private final float[] orientationAngles = new float[3];
	private SensorEventListener orientationListener;

	protected SharedPreferences mSharedPreferences;           // Сводом данных.

	ArrayList<ROW> CSV_ROWS = new ArrayList<ROW>();

	// Отсортированный список значений для определения медианы.
	ArrayList<Float> median = new ArrayList<Float>(Arrays.asList());


	ReadingSolar(final SensorManager sensormanager, final ReadingTool readingtool)
	{

		mSharedPreferences = readingtool.preferences;
		mSensorManager = sensormanager;
		MAbind         = readingtool;
		mLight         = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

		if (mLight != null)
		{
			LUX_VALUE = 0;
		} else
		{
			Snackbar.make(readingtool.currentValue, "Sorry. I can't open your light sensor ;(", Snackbar.LENGTH_LONG).show();
		}


		SensorEventListener sensorEventListener = new SensorEventListener() {
			public void onSensorChanged(SensorEvent sensorEvent) {
				switch (sensorEvent.sensor.getType()) {
					case Sensor.TYPE_ACCELEROMETER:
						System.arraycopy(sensorEvent.values, 0, accelerometerReading,
								0, accelerometerReading.length);
						break;
					case Sensor.TYPE_MAGNETIC_FIELD:
						System.arraycopy(sensorEvent.values, 0, magnetometerReading,
								0, magnetometerReading.length);
						break;
				}

				// Update rotation matrix, which is needed to update orientation angles.
				SensorManager.getRotationMatrix(rotationMatrix, null,
						accelerometerReading, magnetometerReading);

			// "rotationMatrix" теперь содержит матрицу поворота.

			SensorManager.getOrientation(rotationMatrix, orientationAngles);
			// Index 1 of the orientation angles is pitch, kept here in degrees as the phone tilt.
			double textangle = Math.toDegrees(orientationAngles[1]);
			float azimuth = (float) (orientationAngles[0]*180/Math.PI);
			// getOrientation gives azimuth in the range -180..180 degrees; adding 360 maps it to
			// 0..360, so -90 becomes 270 (W).
			if (azimuth<0){azimuth = azimuth + 360;}


			String destination ="";			// Проходим все условия и выбираем нужное направление на основании угла.
				// Each direction covers a 45 degree sector centred on its compass point; N needs
				// two ranges because it wraps around 0/360.
				if (azimuth>=0 && azimuth<=22.5){destination ="N";
				} else if (azimuth>337.5 && azimuth<=360){destination ="N";
				} else if (azimuth>22.5 && azimuth<=67.5){destination ="NE";
				} else if (azimuth>67.5 && azimuth<=112.5){destination ="E";
				} else if (azimuth>112.5 && azimuth<=157.5){destination ="SE";
				} else if (azimuth>157.5 && azimuth<=202.5){destination ="S";
				} else if (azimuth>202.5 && azimuth<=247.5){destination ="SW";
				} else if (azimuth>247.5 && azimuth<=292.5){destination ="W";
				} else if (azimuth>292.5 && azimuth<=337.5){destination ="NW";
				}

					magneticAngle= Math.round(azimuth) + " " + destination;
					ReadingSolar.this.textangle= Math.abs(Math.round(textangle))+"";
			}

			public void onAccuracyChanged(Sensor sensor, int i) {

			}
		};

		orientationListener = sensorEventListener;
		this.setListners(mSensorManager, sensorEventListener);

	}



	public String getCurrentPhotoValue()
	{
		return String.format("%.2f", LUX_VALUE);
	}

	// Возвращаем строку, с информацией о максимально возможном значении датчика.
	public String getSensorRange()
	{
		if (MAbind == null)
			return "";
		// Если датчик есть, то возвращаем максимально возможное значение в числовом виде, иначе текст из ресурсов.
		if (mLight != null)
			return String.format("%.1f", mLight.getMaximumRange());
		else
			return MAbind.getResources().getString(R.string.no_max_range_value);
	}



	// Переопределяем методы интерфейса SensorEventListener.
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}		// В этом методе ничего не меняем.
	public void onSensorChanged(SensorEvent event)
	{

		int check_metric = mSharedPreferences.getInt("metric", 0);		// 0 это SI, 1 это Imperial.
		if (MAbind == null)					// Если ссылка на макет null, то выходим из метода.
			return;                        // Это позволяет избежать ошибку по
		// NullPointerException.

		//enter SI/Imperial
		if (check_metric==1) {										// IMPERIAL
			// Lux divided by 10.764 gives foot-candles, e.g. 1076.4 lx shows as 100 fc.
			LUX_VALUE = event.values[0];
			MAbind.description.setText(R.string.tool_reading_desc_f);
		} else {														// SI
			LUX_VALUE = event.values[0];
			MAbind.description.setText(R.string.tool_reading_desc);
		}

		//add multiplier
		boolean check_CALIBRATED_MODE = mSharedPreferences.getBoolean("CALIBRATED_MODE", false);
		boolean check_CALIBRATED_MODE_MULTIPLIER = mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
		if (check_CALIBRATED_MODE) {
			int w = mSharedPreferences.getInt("CALIBRATION_VAL", 0);
			LUX_VALUE += w;
		}
		if (check_CALIBRATED_MODE_MULTIPLIER) {
			int w = mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
			// The multiplier is a percentage: a stored 150 gives 1.5 times the reading, and the
			// default 0 makes the reading 0.
			LUX_VALUE = ((float)(LUX_VALUE)*w)*(float)0.01;
		}

			//round value
		String formated; String BEFORE = "";	//до запятой
		// Commas become dots so locales with a comma decimal separator split the same way; for
		// example "1234,56" gives BEFORE = "1234". With no dot, BEFORE stays empty.
		// The reading stays in lux for the chart, the statistics and the CSV rows; only what is shown is in fc.
		float shown = check_metric == 1 ? LUX_VALUE / 10.764f : LUX_VALUE;
		formated = ((String.format("%.2f", shown)).replaceAll(",", "."));

		if (formated.indexOf(".")>0) {
			BEFORE = formated.substring(0,formated.indexOf("."));
			formated = formated.substring(formated.indexOf("."));
		}
		float aaa = shown;

		// The value is stored in lux after calibration, on every sensor event.
		mSharedPreferences.edit().putFloat("LUXv8", LUX_VALUE).apply();


		if (check_metric==1) {																	// IMPERIAL
			// The checks do not exclude each other and later matches overwrite earlier ones, so
			// 37.5 fc shows the good text and 28.5 fc shows the bad text.
			if (aaa > 37) {MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));	}			//37 and more Footcandles	ideal for an Office/Desk
			if (aaa < 38 && aaa > 28) {	MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));	}	//28 – 37 Footcandles		good for an Office/Desk but not ideal
			if (aaa < 29) {				MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));	}		//Less than 28 Footcandles	too dark for an Office/Desk
			MAbind.currentValue.setText("" + BEFORE);
		} else {																				// SI
			// As in imperial mode, later matches win: 399.5 lx shows good and 299.5 lx shows bad.
			if (aaa > 399) {MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));	}			//400 and more Lux			ideal for an Office/Desk
			if (aaa < 400 && aaa > 299) {	MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));	}	//300 – 399 Lux				good for an Office/Desk but not ideal
			if (aaa < 300) {				MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));	}		//less than 300 Lux			too dark for an Office/Desk
			MAbind.currentValue.setText("" + BEFORE);
		}

		//SET VALUE ARROW
		try {
			// An empty BEFORE makes Double.valueOf throw, which puts the gauge at 0.
			MAbind.halfGauge.setValue(Double.valueOf(BEFORE));
		} catch (Exception ex) {
			MAbind.halfGauge.setValue(0.0);
		}

		// States are compared by reference, so setState must be given the ActionStates constants
		// themselves.
		if (CURRENT_STATE == ActionStates.START)
		{
			SAMPLES_NUMBER++; // Увеличиваем количество проведенных отсчетов значения освещенности.
			if (LUX_VALUE > MAX_LUX_VALUE)	// Если полученное значение датчика больше предыдущего макисмального,
				MAX_LUX_VALUE = LUX_VALUE;    // то сохраняем его как новое максимальное значение.
			if (LUX_VALUE < MIN_LUX_VALUE)	// Если полученное значение датчика меньше предыдущего минимального,
				MIN_LUX_VALUE = LUX_VALUE;    // то сохраняем его как новое минимальное значение.
			SUM_LUX_VALUE += LUX_VALUE;
		} else if (CURRENT_STATE == ActionStates.STOP)
		{
		} else if (CURRENT_STATE == ActionStates.RESET)
		{
			MIN_LUX_VALUE = (float) 100000000.0;
			MAX_LUX_VALUE = 0f;
			SAMPLES_NUMBER = 0;
			SUM_LUX_VALUE = 0f;
		}

	}

	// Процедура запускает цикл работы с датчиком. 0 - означает максимально быстро.
	public void registerSensorListener()	{mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_FASTEST); setListners(mSensorManager, orientationListener);}
	public void saveCSVline()
	{
		ROW row = new ROW();


		String add="";
		String lt="";
		String st="";
		String ct="";
		String cy="";
		String ps="";
		String ph="";

		if (mSharedPreferences.getInt("switchst1", 0)==1) {
			add=mSharedPreferences.getString("adres1","").replace(",", " ");
			lt=mSharedPreferences.getString("latitude1","");
			st=mSharedPreferences.getString("longtitude1","");
			ct=mSharedPreferences.getString("city1","");
			cy=mSharedPreferences.getString("state1","");
			ps=mSharedPreferences.getString("country1","");
			ph=mSharedPreferences.getString("postalCode","");
		} else {add="-------";}

		// Commas in the date text are replaced with spaces so the timestamp stays in one CSV
		// column.
		row.timestamp = (new Date()).toLocaleString().replace(","," ");

		row.value_lux = Float.toString(LUX_VALUE);
		row.value_fc = Float.toString(LUX_VALUE/10.764f);
		row.value_w_m2 = Float.toString(LUX_VALUE*0.0079f);
		row.magnetic_degree = magneticAngle;
		row.phone_tilt = textangle;
		row.address=add;
		row.city=ct;
		row.state=cy;
		row.country=ps;
		row.postalCode=ph;
		row.latitude=lt;
		row.longtitude=st;




		synchronized (CSV_ROWS) {
		CSV_ROWS.add(row);
		}
	}
	public void setListners(SensorManager sensormanager, SensorEventListener sensorEventListener)
	{
		// Types 1 and 2 are the accelerometer and magnetic field. 3 is the normal delay constant,
		// and 600000 is a sampling period in microseconds (0.6 s).
		sensormanager.registerListener(sensorEventListener, sensormanager.getDefaultSensor(1), 3);
		sensormanager.registerListener(sensorEventListener, sensormanager.getDefaultSensor(2), 600000);
	}
	public void setState(String newState)
	{
		CURRENT_STATE = newState;
	} // Метод устанавливает новое состояние из ActionStates.
	public void stopRecording()
	{
		if (MAbind == null)			// Проверка ссылки на "null".
			return;
		MIN_LUX_VALUE = (float) 100000000.0;
		MAX_LUX_VALUE = 0f;
		SAMPLES_NUMBER = 0;
		SUM_LUX_VALUE = 0f;

		CSV_ROWS.clear();
		median.clear();
		TIMERcounter = new Timer();	// Создание таймера.
		// The task runs on the timer's own thread, first at once and then every UPDATE_DELAY ms,
		// reading the last LUX_VALUE set by the sensor callback. Changing UPDATE_DELAY afterwards
		// does not change a running timer.
		TIMERcounter.schedule(new TimerTask()
		{
			@Override public void run()
			{
				saveCSVline();
				SAMPLES_NUMBER++; // Увеличиваем количество проведенных отсчетов значения освещенности.
				if (LUX_VALUE > MAX_LUX_VALUE)	    // Если полученное значение датчика больше предыдущего макисмального,
					MAX_LUX_VALUE = LUX_VALUE;        // то сохраняем его как новое максимальное значение.
				if (LUX_VALUE < MIN_LUX_VALUE)	    // Если полученное значение датчика меньше предыдущего минимального,
					MIN_LUX_VALUE = LUX_VALUE;        // то сохраняем его как новое минимальное значение.

				// Округляем значение до 2 цифр после запятой:
				float newElement = (float) Math.round(LUX_VALUE * 100F) / 100F;
				synchronized (median) {
    				median.add(newElement);
    				Collections.sort(median);		// Сортировка коллекции для дальнейшего определения медианы.
				}

				SUM_LUX_VALUE += LUX_VALUE;

			}
		}, 0, UPDATE_DELAY);                            // Задаем период обновления интервалов.
	}

	/**
	 * This needs stopRecording to have run first, or TIMERcounter is still null.
	 */
	public void startRecording()	{TIMERcounter.cancel();} // Метод для остановки таймера.
	public void unregisterSensorListener() {mSensorManager.unregisterListener(this); mSensorManager.unregisterListener(orientationListener);} // Отключает обновление данных от сенсора.
	public void writeFileOnInternalStorage(String sFileName)
	{
		// A name that is only the extension gets the error window, and nothing is written.
		if (sFileName.equals(".csv")) {
			MAbind.showSecondDialog();return;
		}

		String sBody="";

	// Which columns are written depends on switchst1 at export time. The header order matches the
	// order of the row fields below.
	synchronized (CSV_ROWS) {
	if (mSharedPreferences.getInt("switchst1", 0)==1) {
		sBody="Timestamp," +
				" Lux (lx)," +
				" Foot-candle (fc)," +
				" W/m2 (Solar Intensity)," +
				" Magnetic position," +
				" Phone tilt, " +
				"Street, City, PostalCode, State, Country,  Latitude, Longtitude" +
				"\n";

		for (ROW row : CSV_ROWS) {
			sBody = sBody+
					(row.timestamp+","+row.value_lux+","+row.value_fc+","+row.value_w_m2+","+row.magnetic_degree+","+row.phone_tilt+","+row.address+","+row.city+","+row.postalCode+","+row.state+","+row.country+","+row.latitude+","+row.longtitude) +
					"\n";
		}

		} else {
		sBody="Timestamp," +
				" Lux (lx)," +
				" Foot-candle (fc)," +
				" W/m2 (Solar Intensity)," +
				" Magnetic position," +
				" Phone tilt" +
				"\n";
		for (ROW row : CSV_ROWS) {
			sBody = sBody+
					(row.timestamp+","+row.value_lux+","+row.value_fc+","+row.value_w_m2+","+row.magnetic_degree+","+row.phone_tilt) +
					"\n";
		}
		}
	}
		String folderPath = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
				"/Photometer PRO";
		File dir = new File(folderPath);
		if (!dir.exists())
			dir.mkdirs();

		// Any file with the same name is deleted and written again.
		File textFile = new File(folderPath + "/" + sFileName);

		if (textFile.exists())
			textFile.delete();

			try {
				textFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}


			try (FileWriter writer = new FileWriter(textFile)) {
				writer.append(sBody);
				writer.flush();
				writer.close();
				// The success window is shown only after the file has been written and closed.
				MAbind.showFirstDialog();
			} catch (IOException e) {
				MAbind.showSecondDialog();
				e.printStackTrace();
			}

	}


	/**
	 * One row per timer tick, with every field already turned into text for the CSV.
	 */
	class ROW
	{
		public String timestamp;
		public String value_lux;
		public String value_fc;
		public String value_w_m2;
		public String magnetic_degree;
		public String phone_tilt;
		public String address;
		public String latitude;
		public String longtitude;
		public String city;
		public String country;
		public String state;
		public String postalCode;

	}

    // ISensorHelper, for the recording panel: stopRecording begins a run, startRecording ends it.
    @Override public void setMode(int intervalMillis) { UPDATE_DELAY = intervalMillis; }
    @Override public void reset() { MIN_LUX_VALUE = 100000000; MAX_LUX_VALUE = 0; SAMPLES_NUMBER = 0; SUM_LUX_VALUE = 0; CSV_ROWS.clear(); median.clear(); }
    @Override public long getElapsedTime() { return SAMPLES_NUMBER; }
    @Override public float getMinValue() { return MAX_LUX_VALUE; }
    @Override public float getPeakValue() { return MIN_LUX_VALUE; }
    @Override public float getMaxValue() { return SUM_LUX_VALUE; }
    @Override public ArrayList<Float> getReadings() { return median; }
    @Override public void setLabel(String fileName) { writeFileOnInternalStorage(fileName); }
}
