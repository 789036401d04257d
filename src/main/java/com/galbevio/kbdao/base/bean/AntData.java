package com.galbevio.kbdao.base.bean;

/**
 * Request and result codes shared by the screens that start one another for a result. They stay
 * clear of MainActivity's request 23, whose results 1 to 3 switch tabs.
 */
public class AntData {
    /** HomeFragment's request when it opens the plan knowledge list. */
    public static final int HomeActivityResult = 1000;
    /** The plan knowledge list's result once the plan was saved. */
    public static final int KnowledgeListResultCode = 1001;
    /** The memory-card units screen's result on going back. */
    public static final int FastMemoryResultCode = 1002;
}
