/*
 * Holds a simple record of a video's cover image address, display name, playback address and
 * optional description, and supplies fixed sample data built from string literals. The two static
 * factories construct fresh objects on each call, so callers can change the returned list or
 * objects without affecting later calls. Both factories use the three-argument constructor, so the
 * description field stays null on everything they return, and code that reads des must allow for
 * that. Nothing here touches the network or validates input: addresses are stored exactly as
 * written.
 */
package com.zenreria.zdzq.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder with public mutable fields and no getters, equality or hashing of its own, so
 * two instances with identical values are still distinct objects under equals; comparing or
 * deduplicating them by value needs code elsewhere.
 */
public class VideoModel {

    /**
     * In the sample data this always receives the first constructor argument, a full image URL
     * with an encoded query string.
     */
    public String cover;
    public String name;
    /**
     * Despite the name, the sample data stores a complete playback URL here, query string
     * included, not a bare identifier; code that treats it as a short ID would get the whole URL.
     */
    public String rawId;
    /**
     * Left null by the three-argument constructor and so by both factories below; only the
     * four-argument constructor sets it.
     */
    public String des;

    /**
     * Takes rawId as the third argument, whereas the four-argument constructor takes des third and
     * rawId fourth. Adding a description to an existing call therefore means moving the URL to the
     * last position; otherwise the URL lands in des and rawId receives the description text.
     */
    public VideoModel(String cover, String name, String rawId) {
        this.cover = cover;
        this.name = name;
        this.rawId = rawId;
    }

    /**
     * No argument is checked in either constructor, so nulls and empty strings are stored as
     * given; nothing in this class calls this overload.
     */
    public VideoModel(String cover, String name, String des, String rawId) {
        this.cover = cover;
        this.name = name;
        this.des = des;
        this.rawId = rawId;
    }

    /**
     * Builds a new ArrayList of fourteen entries on every call, always in the listed order, so
     * index positions are stable between calls and a caller may add, remove or reorder items
     * without affecting the next caller. Each entry passes a cover image URL, a title and a
     * playback URL to the three-argument constructor.
     */
    public static List<VideoModel> getVideos(){
        List<VideoModel> videoModels = new ArrayList<>();
        // Each URL literal is stored and handed on unchanged, so it must stay intact, including
        // its percent-encoded characters and every query parameter; splitting or re-encoding it
        // would produce a different address.
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3863581477%2C3229194376%26fm%3D222%26app%3D106%26f%3DPNG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=ca29c86ac6eecf2c75dd28edc9755e07", "经典港剧《胜者为王》", "https://vd4.bdstatic.com/mda-qfdg9aph6hq07p3j/360p/h264/1718364641283864339/mda-qfdg9aph6hq07p3j.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795012-0-0-dae16eda1bb93de7d36ac2c8827fca69&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0212041998&vid=12313310184253155908&klogid=0212041998&abtest=101830_1-102232_1-17451_2"));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2388813716%2C1673485897%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=70eda76d79c279b0f7547c984fdc5061", "一口气看完：TVB经典港剧《火玫瑰》", "https://vd4.bdstatic.com/mda-pd87h1vsjeaqpfer/360p/h264/1681019216048597796/mda-pd87h1vsjeaqpfer.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795060-0-0-d79c3ab9ce7a0c74338092f1aa1213d8&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0260247990&vid=17010618278321424099&klogid=0260247990&abtest="));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D4181161464%2C2554431640%26fm%3D222%26app%3D106%26f%3DPNG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=1077a4583dada9d8ed7f8e79eaf46b4e", "经典港剧，最经典的电视剧之一", "https://vd4.bdstatic.com/mda-pfhiun8w8in4949h/360p/h264/1687094299541453893/mda-pfhiun8w8in4949h.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795098-0-0-d8c727427b792da476aebd76143d4ff3&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0298726268&vid=8734049510610502425&klogid=0298726268&abtest="));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2981416702%2C3914992418%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=2fd52f23deed802f9886b02d374c3b46", "《角头》：经典港剧推荐", "https://vd4.bdstatic.com/mda-pk78b4b8je5s71ns/cae_h264/1699452439864540295/mda-pk78b4b8je5s71ns.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795134-0-0-31811f3f82134c647330e477dcec824d&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0334405616&vid=13255501177305002138&klogid=0334405616&abtest="));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3282264919%2C1588384385%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=333f40c170c9ad902554479f4eaabc10", "永不褪色的经典港剧，口碑持续飙升，堪称亚视巅峰！", "https://vd4.bdstatic.com/mda-nfecmkryj7rn2qz1/cae_h264/1655371892195220774/mda-nfecmkryj7rn2qz1.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795166-0-0-d339d49abc7808eb3f94072046985737&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0366718758&vid=9901942399853902816&klogid=0366718758&abtest=101830_1-102232_1-17451_2"));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D4239050118%2C3248278973%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=e0dcefae6e583a007fcbb3dc9db7945d", "一口气看完TVB经典港剧《天下无敌》全剧深度解析", "https://vd4.bdstatic.com/mda-pd5i2zasy3h27fnf/360p/h264/1680787752254793258/mda-pd5i2zasy3h27fnf.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795203-0-0-e7716f3749becb408a65c16945b855cf&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0403049070&vid=11361663484989877867&klogid=0403049070&abtest=101830_1-102232_1-17451_2"));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3760057156%2C3952729479%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=2a4f8444144f99ffb840882d58419ce3", "小伙向长官提出要求，一口流利标准的英语，把众人都惊呆了", "https://vd4.bdstatic.com/mda-pfk5hstwjturjdmk/360p/h264/1687319673377751615/mda-pfk5hstwjturjdmk.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795236-0-0-305e0949d36bf8d26e013731154a1f0b&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0436695668&vid=15366309675890120389&klogid=0436695668&abtest="));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2226185465%2C484413686%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=f90b7fd5c4cd6cef8bf6f224bf52f390", "霸王：不愧是港剧经典", "https://vd4.bdstatic.com/mda-pfnjf48p729pig24/360p/h264/1687527947567913364/mda-pfnjf48p729pig24.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795269-0-0-34171fe5c620cbca2cc990820acae174&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0469009480&vid=237082553782952186&klogid=0469009480&abtest="));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F6e4f1ffb357f26885d7294b77cc85d25.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=f1604b8dce897673342b547b1f7ed51c", "港剧：顶级大盗团伙被人识破", "https://vd4.bdstatic.com/mda-kasug3h91x6nnak1/v1-cae/mda-kasug3h91x6nnak1.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795299-0-0-5806eff83c7769688fc0ed5ee9ff9d37&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0499656245&vid=1015715161335472454&klogid=0499656245&abtest="));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2084785869%2C2059749091%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=7f6e2df1ff5dc2ad65a0747307e85060", "经典港剧：乌鸦哥：难办，我让你别办了！", "https://vd4.bdstatic.com/mda-ne9isg0ipwtqphh3/360p/h264/1652188680896350148/mda-ne9isg0ipwtqphh3.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795326-0-0-c4e3ff6bed69647ecdddf7ace4a77468&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0526651819&vid=17064209897118347031&klogid=0526651819&abtest=101830_1-102232_1-17451_2"));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3603708678%2C2023997504%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=6a98725fa38ce550007bde95377263df", "经典港剧：长得非常猥琐，没想到会是达叔！", "https://vd4.bdstatic.com/mda-ne29k1newydzwq8v/360p/h264_delogo/1651560427099735642/mda-ne29k1newydzwq8v.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795358-0-0-73812f70fca59e83233062020cd0ae49&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0558091110&vid=9013290000666749179&klogid=0558091110&abtest=101830_1-102232_1-17451_2"));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F9d8d2088ede0f088ea03a204ffeb6279.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=aa2103578b38b4fdda2660025af74625", "港剧：三个穿越的明朝人在酒楼打工，个个身怀绝艺，老板赚大了！", "https://vd4.bdstatic.com/mda-kbmz6xye4325jjpi/v1-cae/mda-kbmz6xye4325jjpi.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795389-0-0-a6a279701513e287b6018b659624ca83&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0589066846&vid=2620375189391721758&klogid=0589066846&abtest="));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3068212770%2C686629156%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=1bd71fae335900bea13fc5740813f3ec", "经典港剧：梁家辉：你开马自达，你没资格跟我们开会！", "https://vd4.bdstatic.com/mda-ne9gbtpx0vafxr3r/360p/h264/1652182465543349524/mda-ne9gbtpx0vafxr3r.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718795422-0-0-4ba2537447ee321b85fdd91069fb2eb7&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0622661729&vid=10927162199009824621&klogid=0622661729&abtest="));
        videoModels.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3122356762%2C4028156276%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=bde54675080ab16fe5d2afb2ac4df4e7", "一口气看完：这部经典港剧，狗血剧情母女之争", "https://vd4.bdstatic.com/mda-pcv3n0q90xbv950f/360p/h264/1680144384708423516/mda-pcv3n0q90xbv950f.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718794852-0-0-681787829895d70cd5c8cdc8f2829bf0&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0051857906&vid=9374454052577180352&klogid=0051857906&abtest="));
        // The mutable list itself is returned, not a read-only view, and its elements are the same
        // objects a caller might later modify.
        return videoModels;
    }

    /**
     * Returns one new entry built the same way as the list items, with des null. Its playback URL
     * differs from all fourteen in getVideos, so searching that list by rawId for this entry finds
     * no match.
     */
    public static VideoModel getVideo() {
        // Unlike the list entries' covers, this cover URL has no query string.
        return new VideoModel("https://i02piccdn.sogoucdn.com/8af50f78a3cee0b9", "创世纪", "https://vd4.bdstatic.com/mda-pat7e99axpqpq4ft/360p/h264/1674884942119091058/mda-pat7e99axpqpq4ft.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1718794967-0-0-4dfcaf9c91670de654a1d37f209f9065&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=0167774115&vid=11758008644653036319&klogid=0167774115&abtest=101830_1-102232_1-17451_2");
    }

}
