/*
 * Loads a province → city → area tree from the bundled R.xml.address resource and answers lookups
 * against it. The tree sits in a static list that the name getters fill on first use. Later calls
 * reuse it until innitAddressData runs again and rebuilds it. The ID and index helpers search
 * whatever list the caller passes by exact name and return the first hit; IDs fall back to null
 * and indexes to 0.
 */
package com.belvonex.wisdompark.activity.address.citySelect;

import android.content.Context;

import com.belvonex.wisdompark.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AddressUtils {
	private static ArrayList<Province> allProvices = null;

	/**
	 * 获取所有省份
	 * @param context 上下文
	 * @return 省份名称的List集合
	 */
	public static List<String> getAllProvices(Context context) {
		List<String> provices = new ArrayList<String>();
		// Only the first call's context is used to load; after that the cached tree is read.
		if (allProvices == null) {
			innitAddressData(context);
		}
		for (Province p : allProvices) {
			provices.add(p.getName());
		}
		return provices;
	}

	/**
	 * 获取某个省下的所有市
	 * @param context  上下文
	 * @param provicename 省的名称
	 * @return 该省下的所有市的名称List集合
	 */
	public static List<String> getCitiesForProvince(Context context,
			String provicename) {
		List<String> mcities = new ArrayList<String>();
		if (allProvices == null) {
			innitAddressData(context);
		}
		for (Province p : allProvices) {
			// Every province with a matching name adds its cities, so an unknown name gives an
			// empty list.
			if (p.getName().equals(provicename)) {
				for (City c : p.getCities()) {
					mcities.add(c.getName());
				}
			}
		}
		return mcities;
	}

	/**
	 * 获取城市下的县区
	 * @param areas 县区集合
	 * @return 县区名称的List集合
	 */
	public static List<String> getAreasForCity(List<Area> areas) {
		List<String> result = new ArrayList<String>();
		if (areas.size() != 0) {
			for (Area c : areas) {
				result.add(c.getName());
			}
		}
		return result;
	}
	
	
	/**
	 * 获取指定区域的ID
	 * @param areas  区域集合
	 * @param areaName 区域名称
	 * @return 区域ID
	 */
	public static String getAreaId(ArrayList<Area> areas ,String areaName){
		for (Area area : areas) {
			if (area.getName().equals(areaName)) {
				return area.getId();
			}
		}
		return null;
	}
	
	/**
	 * 获取某省指定城市的ID
	 * @param cities 市集合
	 * @param cityName 市名称
	 * @return 市ID
	 */
	public static String getCityId(ArrayList<City> cities ,String cityName){
		for (City city : cities) {
			if (city.getName().equals(cityName)) {
				return city.getId();
			}
		}
		return null;
	}
	
	/**
	 * 获取某市指定省的ID
	 * @param Provinces 省份集合
	 * @param ProvinceName 省名称
	 * @return 省ID
	 */
	public static String getProvinceId(ArrayList<Province> Provinces ,String ProvinceName){
		int allProvincesCount = Provinces.size();
		for (int i = 0; i < allProvincesCount; i++) {// 遍历省
			if(ProvinceName.equals(Provinces.get(i).getName())){
				return 	Provinces.get(i).getId();
			}
		}
		return null;
	}
	
	/**
	 * 获取某个省份在集合中的位置
	 * @param provinces 省集合
	 * @param provincename 省名称
	 * @return 所在的位置
	 */
	public static int getProvinceIndex(ArrayList<Province> provinces, String provincename) {
		// A missing name gives 0, the same result as a match on the first province.
		int position = 0;
		int allProvincesCount = provinces.size();
		for (int i = 0; i < allProvincesCount; i++) {// 遍历省
			if (provincename.equals(provinces.get(i).getName())) {
				position = i;
				break;
			}
		}
		return position;
	}
	
	/**
	 * 获取某个市在省中的位置
	 * @param cities 市集合
	 * @param cityName 市名称
	 * @return 所在的位置
	 */
	public static int getCityIndex(ArrayList<City> cities, String cityName) {
		int position = 0;
		int allCityCount = cities.size();
		for (int i = 0; i < allCityCount; i++) {// 遍历市
			if (cityName.equals(cities.get(i).getName())) {
				position = i;
				break;
			}
		}
		return position;
	}
	
	/**
	 * 初始化地址信息
	 * @param context 上下文
	 * @return 所有省份
	 */
	public static ArrayList<Province> innitAddressData(Context context) {
		// The cache is replaced before parsing, so a repeat call rebuilds the tree and does not
		// append to it.
		allProvices = new ArrayList<Province>();// 所有省份
		XmlPullParser xmlParser = context.getResources().getXml(
				R.xml.address);

		Province mprovice = null;
		City mcity = null;
		Area marea = null;
		try {
			int event = xmlParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				String name = xmlParser.getName();
				switch (event) {
				case XmlPullParser.START_TAG:
					// In this resource p starts a province and its p_id attribute is its ID, pn
					// holds its name, c starts a city, cn holds the city name and d starts an
					// area.
					if ("p".equals(name)) {
						mprovice = new Province();
						mprovice.setId(xmlParser.getAttributeValue(null, "p_id"));
					} else if ("pn".equals(name)) {
						mprovice.setName(xmlParser.nextText());
					} else if ("c".equals(name)) {
						mcity = new City();
						// The first attribute is taken by position, whatever its name.
						mcity.setId(xmlParser.getAttributeValue(0));
					} else if ("cn".equals(name)) {
						mcity.setName(xmlParser.nextText());
						// A city joins its province only when its name tag is read.
						mprovice.getCities().add(mcity);
					} else if ("d".equals(name)) {
						marea = new Area();
						marea.setId(xmlParser.getAttributeValue(0));
					}
					break;
				// nextText already consumed the pn and cn text, so the only non-blank text that
				// reaches here is an area name inside d.
				case XmlPullParser.TEXT:
					//判断是否文本值为空格，如果是则跳过
					String content = xmlParser.getText();
					if(content.trim().length() == 0)
						break;
					
					marea.setName(content);
					// The area is added to whichever city was opened last.
					mcity.getAreas().add(marea);
					break;
				case XmlPullParser.END_TAG:
					// A province is stored only at its closing tag, after all its cities are
					// attached.
					if ("p".equals(name)) {
						allProvices.add(mprovice);
					}
					break;
				default:
					break;
				}
				event = xmlParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return allProvices;
	}
}
