/*
 * Shows one Weather result as a fixed list of three rows: a current-conditions card, a daily
 * forecast list and a line chart of daily highs and lows. getItemViewType maps positions 0, 1 and
 * 2 to three view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it from mweatherData. Each bind block catches and logs any exception, so bad data leaves a
 * row partly filled instead of crashing. The chart row calls setChart, then setData, whose helpers
 * widen lowest and highest, and only then the axis setters that read those fields, so that order
 * matters.
 */
package com.example.administrator.weather.Retrofit;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.weather.R;
import com.example.administrator.weather.ShareP;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class WeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each type constant equals the position that uses it.
     */
    private final int TYPE_ONE=0;
    private final int TYPE_TWO=1;
    private final int TYPE_THREE=2;
    private Weather mweatherData;
    private ShareP mshareP;
    private Context mcontext;
    // The chart's y range: 0 to 35, widened by setData to the lowest low and the highest high.
    private int lowest=0,highest=35;

    public WeatherAdapter(Context context,Weather weatherData){
        this.mweatherData=weatherData;
        this.mcontext=context;
        mshareP=ShareP.getInstance();
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is 3, so only positions 0 to 2 occur and the default branch is not reached
        // here.
        switch (position){
            case 0:
                return TYPE_ONE;
            case 1:
                return TYPE_TWO;
            case 2:
                    return TYPE_THREE;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_ONE){
            return new temViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_temperature,parent,false));
        }
        else if(viewType==TYPE_TWO){
            return new forecastViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_week_forecast,parent,false));
        }
        else if(viewType==TYPE_THREE){
            return new qushiViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.mchart,parent,false));
        }

        // Reached only for a view type other than the three above, which getItemViewType never
        // returns for positions 0 to 2.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof temViewHolder){
            // The setters run in order and stop at the first exception. For example, if
            // mweatherData.aqi is null, the temperature, condition, high and low are set, but the
            // AQI, humidity, quality and icon stay unset.
            try{
            ((temViewHolder) holder).nowtemp.setText(mweatherData.now.tmp+"°");
            ((temViewHolder) holder).weathertvw.setText(mweatherData.now.cond.txt);
            ((temViewHolder) holder).high.setText(mweatherData.dailyForecast.get(0).tmp.max+"°");
            ((temViewHolder) holder).low.setText(mweatherData.dailyForecast.get(0).tmp.min+"°");
            ((temViewHolder) holder).aqi.setText(mweatherData.aqi.city.aqi);
            ((temViewHolder) holder).hum.setText(mweatherData.now.hum+"%");
            ((temViewHolder) holder).qly.setText(mweatherData.aqi.city.qlty);
            // Glide loads the int as a resource id. The id is read from ShareP under the current
            // condition text, with R.mipmap.none passed as the second argument.
            Glide.with(mcontext).load(mshareP.getInt(mweatherData.now.cond.txt, R.mipmap.none)).into(((temViewHolder) holder).weatherimg);
            }catch (Exception e){
                Log.e("adc",e.toString());
            }
        }
        if(holder instanceof forecastViewHolder){
           try{
            (((forecastViewHolder) holder).forecastweek)[0].setText("今天");
            // The bound is size() - 2, the same length as the holder's arrays. With 7 daily
            // entries, for example, 5 rows are filled and the last two days are left out. If
            // dayForWeek throws on a bad date, the catch stops the remaining rows.
            for(int i=0;i<this.mweatherData.dailyForecast.size()-2;i++){
                // Skipping i == 0 keeps the today label from being overwritten.
                if(i>0){
                (((forecastViewHolder) holder).forecastweek)[i].setText(dayForWeek(this.mweatherData.dailyForecast.get(i).date));
                }
                (((forecastViewHolder) holder).forecastTemp)[i].setText(this.mweatherData.dailyForecast.get(i).tmp.min+"°/"+this.mweatherData.dailyForecast.get(i).tmp.max+"°");
                (((forecastViewHolder) holder).forecastTxT)[i].setText(this.mweatherData.dailyForecast.get(i).cond.txtD);
                Glide.with(mcontext).load(mshareP.getInt(this.mweatherData.dailyForecast.get(i).cond.txtD,R.mipmap.none)).into((((forecastViewHolder) holder).forecastIcon)[i]);
            }
           }catch (Exception e){
                Log.e("ace",e.toString());
           }
        }

        if(holder instanceof  qushiViewHolder){
            try{
                setChart(((qushiViewHolder) holder).mChart);
                // The helpers read dailyForecast entries 0 to 4, so fewer than five entries throws
                // IndexOutOfBoundsException, which the catch below logs.
                setData(((qushiViewHolder) holder).mChart,5);
                XAxis hor=((qushiViewHolder) holder).mChart.getXAxis();
                hor.setPosition(XAxis.XAxisPosition.BOTTOM);
                hor.setSpaceBetweenLabels(1);
                hor.setDrawGridLines(false);
                hor.setTextSize(12f);
                hor.setTextColor(Color.BLACK);
                // These setters run after setData because they read lowest and highest, which
                // setData's helpers have just widened.
                setYAxisLeft(((qushiViewHolder) holder).mChart.getAxisLeft());
                setYAxisRight(((qushiViewHolder) holder).mChart.getAxisRight());
            }catch (Exception e){
                Log.e("bbb",e.toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the data holds.
        return 3;
    }

    /**
     * Holds the views of the current-conditions card at position 0.
     */
    public class temViewHolder extends RecyclerView.ViewHolder{
        private  TextView nowtemp;
        private  TextView weathertvw;
        private  TextView high;
        private  TextView low;
        private  TextView aqi;
        private  TextView qly;
        private  TextView hum;
        private  ImageView weatherimg;

        public temViewHolder(View view){
            super(view);
            nowtemp=view.findViewById(R.id.nowtemp);
            weathertvw=view.findViewById(R.id.weathertvw);
            high=view.findViewById(R.id.high);
            low=view.findViewById(R.id.low);
            aqi=view.findViewById(R.id.aqi);
            qly=view.findViewById(R.id.qly);
            hum=view.findViewById(R.id.hum);
            weatherimg=view.findViewById(R.id.weatherimg);
            // The current temperature is drawn with synthetic bold on its TextView paint.
            nowtemp.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Holds one forecast row per day. The array lengths are fixed from mweatherData when the
     * holder is built, and they match the loop bound in onBindViewHolder because this adapter
     * never replaces its data. Fewer than two forecast entries give a negative length, and then
     * construction throws.
     */
    public class forecastViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearLayout;
        public TextView[] forecastweek=new TextView[WeatherAdapter.this.mweatherData.dailyForecast.size()-2];
        public ImageView[] forecastIcon=new ImageView[WeatherAdapter.this.mweatherData.dailyForecast.size()-2];
        public TextView[] forecastTxT= new TextView[WeatherAdapter.this.mweatherData.dailyForecast.size()-2];
        public TextView[] forecastTemp= new TextView[WeatherAdapter.this.mweatherData.dailyForecast.size()-2];

        public forecastViewHolder(View itemview){
            super(itemview);
            linearLayout=itemview.findViewById(R.id.linearlayout);
            // Each row is inflated from item_weather and appended once, here in the constructor.
            // Binding only updates the texts and icons, so reusing a holder does not add more
            // rows.
            for(int i=0;i<WeatherAdapter.this.mweatherData.dailyForecast.size()-2;i++){
                View view1=View.inflate(mcontext,R.layout.item_weather,null);
                forecastweek[i]=view1.findViewById(R.id.week);
                forecastIcon[i]=view1.findViewById(R.id.img);
                forecastTxT[i]=view1.findViewById(R.id.tianqi);
                forecastTemp[i]=view1.findViewById(R.id.wendu);
                linearLayout.addView(view1);
            }
        }
    }

    /**
     * Holds the LineChart of daily highs and lows at position 2.
     */
    public class qushiViewHolder extends RecyclerView.ViewHolder{
        private LineChart mChart;

      public qushiViewHolder(View itemview){
          super(itemview);
         mChart=itemview.findViewById(R.id.chart);
      }
    }

    /**
     * Makes the chart a display-only view with touch, drag, scaling and pinch zoom turned off. It
     * also starts a 1500 ms animation on both axes, which replays on every bind.
     */
    public void setChart(LineChart mChart){
        mChart.setDescription("");
        mChart.setNoDataTextDescription("哎呀,出问题了");
        mChart.setTouchEnabled(false);
        mChart.setDragDecelerationFrictionCoef(3f);
        mChart.setAlpha(0.8f);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(false);
        mChart.setPinchZoom(false);
        mChart.animateXY(1500,1500);
        //标记不显示
        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);
    }


    /**
     * The range that setData found, with hidden labels. The right axis uses the same range, so the
     * high and low lines share one scale.
     */
    public void setYAxisLeft(YAxis leftAxis){
        //设置y轴的刻度数
        leftAxis.setLabelCount(0,true);
        leftAxis.setAxisMaxValue(highest);
        leftAxis.setAxisMinValue(lowest);
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
    }

    /**
     * Same settings as setYAxisLeft. The low-temperature set is tied to this axis in
     * setLowTemperature, so it needs the same range.
     */
    public void setYAxisRight(YAxis rightAxis){
        //设置y轴的刻度数
        rightAxis.setLabelCount(0,true);
        rightAxis.setAxisMaxValue(highest);
        rightAxis.setAxisMinValue(lowest);
        rightAxis.setStartAtZero(true);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
    }

    /**
     * Builds two line sets over count x slots: highs tied to the left axis and lows tied to the
     * right axis. As a side effect, it widens the lowest and highest fields used by the axis
     * setters.
     */
    public void setData(LineChart mChart, int count) {
        // 显示的时间X轴
        ArrayList<String> xVals = new ArrayList<String>();
        // Empty labels give count x positions with no visible text; with count 5, the entries use
        // x indexes 0 to 4.
        for (int i = 0; i <count; i++) {
            xVals.add("");
        }

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        LineDataSet set1 = new LineDataSet(yVals1, "高温");
        set1.setValueTextSize(10f);
        // setHighTemperature appends the highs to yVals1 and styles set1.
        setHighTemperature(set1,yVals1,count);

        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        LineDataSet set2 = new LineDataSet(yVals2, "低温");
        set1.setValueTextSize(10f);
        set2.setValueTextSize(10f);
        // setLowTemperature appends the lows to yVals2 and styles set2.
        setLowTemperature(set2,yVals2,count);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);

        XAxis hor=new XAxis();
        hor.setEnabled(false);
       LineData data = new LineData(xVals, dataSets);
        // White value labels are drawn above each point.
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
    }

    /**
     * Parses tmp.max of forecast days 0 to 4 as integers, always five, and raises highest to the
     * largest. A value that is not an integer throws NumberFormatException, which is caught in
     * onBindViewHolder. For example, highs of 30, 37, 33, 36 and 31 raise highest from 35 to 37.
     */
    public void setHighTemperature( LineDataSet set,ArrayList<Entry> yVals1,int count){

        for (int i = 0; i <5; i++) {
            int val =   Integer.parseInt(this.mweatherData.dailyForecast.get(i).tmp.max);
            highest=Math.max(highest,val);
            // Entry takes the value first and then the x index, so day i is plotted at slot i.
            yVals1.add(new Entry(val, i));
        }

        // Highs are scaled against the left axis.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(1.5f);
        set.setDrawCubic(true);
        set.setColor(Color.rgb(231, 233, 255));
        set.setCircleSize(3f);
        set.setCircleColor(Color.WHITE);
        set.setCircleColorHole(Color.WHITE);
        set.setDrawCircleHole(true);
    }

    /**
     * Same as setHighTemperature, but with tmp.min and the right axis. Because lowest starts at 0,
     * only negative lows lower it. For example, lows of 5, -3 and 2 set it to -3.
     */
    public void setLowTemperature(LineDataSet set,ArrayList<Entry> yVals2,int count){
        for (int i = 0; i <5; i++) {
            int val =   Integer.parseInt(this.mweatherData.dailyForecast.get(i).tmp.min);
            lowest=Math.min(lowest,val);
            yVals2.add(new Entry(val, i));
        }
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setColor(Color.rgb(231, 233, 255));
        set.setLineWidth(1.5f);
        set.setCircleColor(Color.WHITE);
        set.setCircleColorHole(Color.WHITE);
        set.setCircleSize(3f);
        set.setDrawCircleHole(true);
        set.setDrawCubic(true);
    }

    /**
     * Parses a yyyy-MM-dd date and returns the Chinese weekday name for it. A string that does not
     * parse throws ParseException, declared here as Exception.
     */
    public static String dayForWeek(String  pTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.getInstance and SimpleDateFormat both use the default time zone, so the parsed
        // midnight falls on the same calendar day.
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        String week="";
        switch (c.get(Calendar.DAY_OF_WEEK)){
            case Calendar.SUNDAY:
                week="星期日";
                break;
            case Calendar.MONDAY:
                week="星期一";
                break;
            case Calendar.TUESDAY:
                week="星期二";
                break;
            case Calendar.WEDNESDAY:
                week="星期三";
                break;
            case Calendar.THURSDAY:
                week="星期四";
                break;
            case Calendar.FRIDAY:
                week="星期五";
                break;
            case Calendar.SATURDAY:
                week="星期六";
                break;
            // DAY_OF_WEEK is always one of the seven cases above, so the empty default value is
            // never returned.
            default:
        }
        return  week;
    }
}
