/*
 * Turns a Question's chosen items into output by collecting, in item order, the prefix of each
 * item marked chosen, either comma-joined, as a list, or written back onto the question. Uncertain
 * questions get a fixed reply instead.
 */
package com.galbevio.kbdao.question;

import com.galbevio.kbdao.data.model.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionUtil {


    public static String getReplyString(Question question){  //获取要输出的答案
        // A flag of exactly 1 overrides any chosen items.
        if (question.nosureFlag  == 1){
            return "不确定";
        }else{
            return getAnswerString(question);
        }

    }
    public static String getAnswerString(Question question) {
        // Without a confirmed reply the result is empty even when items are chosen.
        if (question.isConfirmReply){
            StringBuilder sb = new StringBuilder();
            for (int i = 0;i < question.items.size();i++){
                Question.ItemsDTO item = question.items.get(i);
                if (item.isChoose){
                    sb.append(item.prefix);
                    sb.append(",");
                }
            }
            // Drops the trailing comma: chosen A and C build "A,C," then become "A,C"; with
            // nothing chosen it stays "".
            if (sb.length() >= 2){
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
        return "";
    }

    public static List<String> getChoosedList(Question question){
        List<String> myList = new ArrayList<>();
        for ( int i = 0;i < question.items.size();i++){
            Question.ItemsDTO item = question.items.get(i);
            if (item.isChoose){
                myList.add(item.prefix);
            }
        }
        return myList;
    }

    public static void produceChoosedString(Question question){
        StringBuilder sb = new StringBuilder();
        for (int i = 0;i < question.items.size();i++){
            Question.ItemsDTO item = question.items.get(i);
            if (item.isChoose){
                sb.append(item.prefix);
                sb.append(",");
            }
        }
        if (sb.length() >= 2){
            sb.deleteCharAt(sb.length() - 1);
        }
        // Writes into the passed question, using the same joining but without checking
        // isConfirmReply.
        question.replay = sb.toString();
    }

}
