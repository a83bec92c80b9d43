/*
 * Holds one article entry (title, optional description, image address and a relative page name)
 * and builds a fixed in-memory list of sample entries. Instances are Serializable, so they can be
 * passed through Java serialization.
 */
package com.zenreria.zdzq.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleModel implements Serializable {
    public String title, des, img1;
    /**
     * In every entry built by getlist this is a bare page name such as "1.html", not a full
     * address.
     */
    public String url;

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * Leaves des null, so any code that reads des must allow for a missing description.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting later calls. The
     * four entries keep the order they are added, and each page name matches its position plus
     * one: index 0 holds "1.html" and index 3 holds "4.html".
     */
    public static ArrayList<ArticleModel> getlist() {
        ArrayList<ArticleModel> list = new ArrayList<ArticleModel>();
        list.add(new ArticleModel(
                "法证先锋",
                "法证先锋是一部由香港电视广播有限公司出品的时装、侦探、悬疑剧，主要讲述了法证人员、法医和警察紧密合作，采用最先进的鉴证科技，从而维护法治体系，以科学伸张正义的故事。该剧由欧阳震华、林文龙、蒙嘉慧、钟嘉欣等主演，共有5季。",
                "https://pics6.baidu.com/feed/d50735fae6cd7b893c3c5a2483ad23abd8330e5e.jpeg@f_auto?token=9fabb0d0db270d086687955402cbe39d",
                "1.html"));
        list.add(new ArticleModel("大时代",
                "《大时代》是一部描述香港股市动荡和金融危机的经典港剧，深刻揭示了人性的美好与邪恶。该剧以蓝洁瑛饰演的罗慧玲为核心，展现了一个女人在复杂的社会背景下，如何努力求生存、守护家人和爱情。尽管面临种种困境和挑战，罗慧玲始终坚守自己的信念和爱，甚至不惜与敌人同归于尽，只为保护心爱的人和他们的家人。这部剧不仅让人重新思考生存与爱的价值，也让人对那个特殊时代的香港有了更深入的了解。",
                "https://t10.baidu.com/it/app=25&f=JPEG&fm=173&fmt=auto&u=830176695%2C1437535372?w=640&h=703&s=4F340BC75D73BBF95A3508A203003012",
                "2.html"));
        list.add(new ArticleModel(
                "创世纪",
                "《创世纪》是一部由TVB出品的经典家族商战剧，主演包括罗嘉良、陈锦鸿、郭晋安、郭可盈、陈慧珊、蔡少芬等。该剧以香港经济的起伏为背景，深入探讨了地产和股票两大财经支柱下的商战。整部作品不仅让观众沉浸于多主角的兄弟、家庭、爱情等多种情感交割之中，而且人物刻画出彩，各种经典台词对白至今仍让人津津乐道。这部剧代表了TVB商业大战片的巅峰，被广大观众誉为无法超越的家族剧经典。",
                "https://pics6.baidu.com/feed/9825bc315c6034a8f3e76dddfba2965208237699.jpeg@f_auto?token=ca5143235fe1868953848bd44a1db467",
                "3.html"));
        list.add(new ArticleModel(
                "金枝欲孽",
                "《金枝欲孽》是一部以清朝嘉庆十五年为背景的港剧，主要描述了皇帝后宫中的权力斗争和情感纠葛。该剧以林保怡、陈豪、黎姿、佘诗曼、张可颐和邓萃雯等明星阵容主演，深刻展现了后宫中的背叛、友情和爱情。其中，钮钴禄氏如妃与秀女玉莹之间的斗争成为了剧情的核心，反映了后宫中“无人不冤,有情皆孽”的普遍现象。这部作品不仅展示了宫斗的残酷，还对人性进行了深入的挖掘，因此受到了观众和批评界的高度评价。",
                "https://i03piccdn.sogoucdn.com/225a0ada68d38c7d",
                "4.html"));
        return list;
    }
}
