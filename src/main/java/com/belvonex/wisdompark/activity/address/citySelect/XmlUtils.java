/*
 * Builds a province → city → area tree from R.xml.china_area, where each node carries its data in
 * attributes, not text. The tree is kept in a static cache separate from AddressUtils and filled
 * on first use by the name getters. Lookups match names exactly and stop at the first hit. IDs
 * fall back to null; getAreaIndex and getCityIndex fall back to 0, getProvinceIndex to 1. Cities
 * and areas also get zip codes here.
 */
package com.belvonex.wisdompark.activity.address.citySelect;

import android.content.Context;

import com.belvonex.wisdompark.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlUtils {
	private static ArrayList<Province> allProvices = null;

	/**
	 * 获取所有省份
	 * @param context 上下文
	 * @return 省份名称的List集合
	 */
	public static List<String> getAllProvices(Context context) {
		List<String> provices = new ArrayList<String>();
		// Only the first call's context is used; later calls read the cached tree.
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
	public static List<String> getCitiesForProvince(Context context, String provicename) {
		List<String> mcities = new ArrayList<String>();
		if (allProvices == null) {
			innitAddressData(context);
		}
		for (Province p : allProvices) {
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
	 * @param areas 区域集合
	 * @param areaName 区域名称
	 * @return 区域ID
	 */
	public static String getAreaId(List<Area> areas ,String areaName){
		for (Area area : areas) {
			if (area.getName().equals(areaName)) {
				return area.getId();
			}
		}
		return null;
	}
	
	/**
	 * 获取指定区域在集合中的位置
	 * @param areas 区域集合
	 * @param areaName 区域名称
	 * @return 所在的位置
	 */
	public static int getAreaIndex(List<Area> areas ,String areaName){
		// A missing name gives 0, the same result as a match on the first area.
		int position = 0;
		int allAreaCount = areas.size();
		for (int i = 0; i < allAreaCount; i++) {// 遍历区域
			if(areaName.equals(areas.get(i).getName())){
				position = i;
				break;
			}
		}
		return position;
	}
	
	/**
	 * 获取某省指定城市的ID
	 * @param cities 市集合
	 * @param cityName 市名称
	 * @return 市ID
	 */
	public static String getCityId(List<City> cities ,String cityName){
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
	public static String getProvinceId(List<Province> Provinces ,String ProvinceName){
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
	 * @return 所在的位置，找不到时为1
	 */
	public static int getProvinceIndex(List<Province> provinces, String provincename) {
		// With a one-element list and no match the result is 1, one past the last index, so
		// callers must check it before indexing.
		int position = 1;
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
	public static int getCityIndex(List<City> cities, String cityName) {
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
		// Replacing the cache first makes a repeat call rebuild the tree, not append to it.
		allProvices = new ArrayList<Province>();// 所有省份
		XmlPullParser xmlParser = context.getResources().getXml(
				R.xml.china_area);

		Province mprovice = null;
		City mcity = null;
		Area marea = null;
		List<City> mcities = null;
		List<Area> mareas = null;
		try {
			int event = xmlParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				// getName returns null for text events, and the literal-first equals calls below
				// treat that as no match.
				String nodeName = xmlParser.getName();
				switch (event) {
				case XmlPullParser.START_TAG:
					if ("province".equals(nodeName)) {
						mprovice = new Province();
						
						mcities = new ArrayList<City>();
						// Each pass reads the same positions, so the result equals a single read.
						// The ID comes from the second attribute and the name from the third, by
						// position only. A province with no attributes keeps both unset.
						for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
	
							mprovice.setId(xmlParser.getAttributeValue(1));
							mprovice.setName(xmlParser.getAttributeValue(2));
						}
					}
					else if ("City".equals(nodeName)) {
						mcity = new City();
						// Each City gets a fresh area list so areas never carry over between
						// cities.
						mareas = new ArrayList<Area>();
						mcity.setZipCode(xmlParser.getAttributeValue(null, "zipCode"));
						mcity.setId(xmlParser.getAttributeValue(null, "id"));
						mcity.setName(xmlParser.getAttributeValue(null, "name"));
					}
					else if ("name".equals(nodeName)) {
						marea = new Area();
						marea.setZipCode(xmlParser.getAttributeValue(null, "zipCode"));
						marea.setId(xmlParser.getAttributeValue(null, "id"));
						marea.setName(xmlParser.getAttributeValue(null, "name"));
						mareas.add(marea);
					}
					break;
				case XmlPullParser.END_TAG:
					// Tag names are case-sensitive: "City" and "province" must match the resource
					// exactly. A city is attached at its end tag, and a province with all its
					// cities at its own.
					if("City".equals(nodeName)){
						mcity.setAreas(mareas);
						mcities.add(mcity);
					}
					if("province".equals(nodeName)){
						mprovice.setCities(mcities);
						allProvices.add(mprovice);
					}
					break;
				}
				// Text events have no case, so text in the resource is ignored.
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
