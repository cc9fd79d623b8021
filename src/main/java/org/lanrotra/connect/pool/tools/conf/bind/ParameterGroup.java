/*
 * A Parameter that holds an ordered list of child Parameter objects; the list starts empty, and
 * the setter replaces the reference.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import java.util.ArrayList;

public class ParameterGroup extends Parameter {

    private ArrayList<Parameter> parameter = new ArrayList<Parameter>();

    public ArrayList<Parameter> getParameter() {
        return parameter;
    }

    public void setParameter(ArrayList<Parameter> inparameter) {
        parameter = inparameter;
    }

}
