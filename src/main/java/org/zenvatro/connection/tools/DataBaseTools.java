/*
 * Static, process-wide registry of IMyWorkDBVisitorAble instances keyed by trimmed data source
 * name. Registration and lookup both trim the key, so " main " and "main" address the same entry.
 * The connection helpers look a visitor up by name, or pick the one flagged as default, and ask it
 * for a connection.
 */
package org.zenvatro.connection.tools;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lanrotra.util.UtilTools;

public class DataBaseTools {

	/**
	 * Shared by all callers through static methods. It is a plain HashMap, so iteration order over
	 * names is unspecified.
	 */
	protected static Map<String, IMyWorkDBVisitorAble> DB_VISITORS = new HashMap<String, IMyWorkDBVisitorAble>();

	public DataBaseTools() {

	}

	/**
	 * Blank keys and null visitors are ignored silently, and a repeated key replaces the earlier
	 * visitor.
	 */
	public static void put(String key, IMyWorkDBVisitorAble able) {
		if (DB_VISITORS == null) {
			DB_VISITORS = new HashMap<String, IMyWorkDBVisitorAble>();
		}
		if (UtilTools.isNull(key)) {
			return;
		}
		if (able == null) {
			return;
		}
		String tmpKey = UtilTools.getTrim(key);
		DB_VISITORS.put(tmpKey, able);
	}

	public static IMyWorkDBVisitorAble get(String key) {
		IMyWorkDBVisitorAble result = null;
		if (DB_VISITORS == null) {
			return result;
		}
		if (UtilTools.isNull(key)) {
			return result;
		}
		String tmpKey = UtilTools.getTrim(key);
		if (!DB_VISITORS.containsKey(tmpKey)) {
			return result;
		}
		result = DB_VISITORS.get(tmpKey);
		return result;
	}

	public static void clear() {
		if (DB_VISITORS != null) {
			DB_VISITORS.clear();
		}
	}

	/**
	 * Returns null when the name is blank or unregistered. Otherwise it returns the connection
	 * supplied by the registered visitor.
	 */
	public static Connection getConnection(String dsName) throws Exception {
		Connection result = null;
		if (UtilTools.isNull(dsName)) {
			return result;
		}
		String tmpKey = UtilTools.getTrim(dsName);
		IMyWorkDBVisitorAble able = get(tmpKey);
		if (able == null) {
			return result;
		}
		result = able.getConnection();
		System.out.println(result.toString());
		return result;
	}

	public static List<IMyWorkDBVisitorAble> getAllVisitors() throws Exception {
		List<IMyWorkDBVisitorAble> result = new ArrayList<IMyWorkDBVisitorAble>();
		Object[] keys = DB_VISITORS.keySet().toArray();
		if (keys == null) {
			return result;
		}
		for (int ii = 0; ii < keys.length; ii++) {
			IMyWorkDBVisitorAble able = DB_VISITORS.get(keys[ii]);
			if (able != null) {
				result.add(able);
			}
		}
		return result;
	}

	/**
	 * Every default visitor is asked for a connection, and the last one in map order is returned.
	 * With two defaults the choice follows HashMap ordering; with none the result is null.
	 */
	public static Connection getDefaultConnection() throws Exception {
		Connection result = null;
		if (DB_VISITORS == null) {
			return result;
		}
		List<IMyWorkDBVisitorAble> ables = getAllVisitors();
		if (ables == null) {
			return result;
		}
		int mSize = ables.size();
		for (int ii = 0; ii < mSize; ii++) {
			IMyWorkDBVisitorAble able = ables.get(ii);
			if (able.isDefault()) {
				result = able.getConnection();
			}
		}
		return result;
	}
	
	/**
	 * Returns the trimmed name of a default visitor using the same last-wins scan, or an empty
	 * string when none is flagged.
	 */
	public static String getDefaultConnectionPoolName() throws Exception {
		String result = "";
		if (DB_VISITORS == null) {
			return result;
		}
		Object[] keys = DB_VISITORS.keySet().toArray();
		if (keys == null) {
			return result;
		}
		for (int ii = 0; ii < keys.length; ii++) {
			IMyWorkDBVisitorAble able = DB_VISITORS.get(keys[ii]);
			if (able != null){
				if (able.isDefault()){
					result = UtilTools.getTrim((String)keys[ii]);
				}
			}
		}
		return result;
	}
}
