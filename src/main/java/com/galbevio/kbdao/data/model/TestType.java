package com.galbevio.kbdao.data.model;

/**
 * Description:考试的类型
 */

public enum  TestType {
    /**
     * 学习的情况 = 随课练习 课后练习 章节测试
     */
    STUDY,
    /**
     * 考试 真题模拟和真题模考
     */
    TEST,
    /**
     * 单纯的浏览和科目切换
     */
    BROWSE
}
