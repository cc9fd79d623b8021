/*
 * A leaf Parameter carrying a name string and a value string, both null until set by the parser or
 * caller.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

//顶层父类Parameter，下面有两个子类ParameterGroup和ValueParameter
//一个是遍历一个是单独。

public class ValueParameter extends Parameter {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String inname) {
        name = inname;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String invalue) {
        value = invalue;
    }

}
