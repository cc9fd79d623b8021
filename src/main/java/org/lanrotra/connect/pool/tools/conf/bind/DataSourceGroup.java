/*
 * A DataSource that holds a list of nested DataSource elements, so a group can contain sources or
 * further groups.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import java.util.ArrayList;

public class DataSourceGroup extends DataSource {

	private ArrayList<DataSource> dataSource = new ArrayList<DataSource>();

	public ArrayList<DataSource> getDataSource() {
		return this.dataSource;
	}

	public void setDataSource(ArrayList<DataSource> indataSource) {
		this.dataSource = indataSource;
	}

}
