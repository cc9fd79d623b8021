/*
 * A DataSource with a name, a nested DBVisitor and a default flag; isDefault is a Boolean, so null
 * (unset) is distinct from false.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

public class SQLDataSource extends DataSource {

    private String dsName;
    private DBVisitor dbVisitor;
    private Boolean isDefault;

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String indsName) {
        dsName = indsName;
    }

    public DBVisitor getDbVisitor() {
        return dbVisitor;
    }

    public void setDbVisitor(DBVisitor indbVisitor) {
        dbVisitor = indbVisitor;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean inisDefault) {
        isDefault = inisDefault;
    }

}
