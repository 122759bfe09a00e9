/*
 * Two edit states, each with a label and an int value; only the value has a getter.
 */
package com.example.ksbk.mybaseproject.Market;

public enum EditMode
{
    Buy("编辑", 1),
    Edit("完成", 2);

    private int value;
    private String label;

    EditMode(String label, int value)
    {
        this.label = label;
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
