/*
 * Checks the parser method that the takeaway beans inherit from BaseBean on edge inputs. These are
 * null, empty and "[]" text, a list where an object is wanted and the reverse, keys mapped to
 * renamed fields, and a menu bean that round-trips through a Parcel. It uses RobolectricTestRunner
 * because Parcel needs the Android runtime.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import android.os.Parcel;

import com.ralnevio.fuantongcheng.data.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TakeawayBeansTest {

	/**
	 * Calls parser with Object as its type argument and casts to whatever the caller assigns, such
	 * as a List for array answers or the bean for object answers. A wrong expectation fails with
	 * ClassCastException at the assignment.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T parse(BaseBean bean, String text) {
		return (T) bean.<Object>parser(text);
	}

	@Test
	public void emptyAnswersParseToNull() {
		// Each of these ten beans must turn null, "" and "[]" into null, and the failure message
		// names the bean and the input.
		BaseBean[] beans = { new TakeAwayAddressBean(), new TakeAwayDiscussBean(), new TakeAwayHotSerachBean(),
				new TakeAwayMainMenuBean(), new TakeAwayOutOrderBean(), new TakeAwayOutShopIndexBean(),
				new TakeOrderStatusBean(), new TakeawayOrderBean(), new TakeawayOrderListBean(),
				new TakeawayShopProdListBean() };
		for (BaseBean bean : beans) {
			for (String empty : new String[] { null, "", "[]" }) {
				assertNull(bean.getClass().getSimpleName() + " " + empty, parse(bean, empty));
			}
		}
		// The shop bean is checked here for "" only, because it turns "[]" into an empty list.
		assertNull(parse(new TakeAwayOutShopBean(), ""));
	}

	@Test
	public void marketProductsGiveAnEmptyBeanForNoData() {
		// The market product bean returns an empty bean, not null, for "[]", and its p list is
		// null.
		MarketProdListBean empty = parse(new MarketProdListBean(), "[]");
		assertNull(empty.getP());
		MarketProdListBean full = parse(new MarketProdListBean(), "{\"p\":[{}],\"t\":[{},{}]}");
		assertEquals(1, full.getP().size());
		assertEquals(2, full.getT().size());
	}

	@Test
	public void shopParsesListObjectAndRenamedKeys() {
		// An array gives shops in order, so index 1 is the shop with id 8.
		assertEquals(0, TakeawayBeansTest.<List<?>>parse(new TakeAwayOutShopBean(), "[]").size());
		List<TakeAwayOutShopBean> shops = parse(new TakeAwayOutShopBean(), "[{\"id\":7},{\"id\":8}]");
		assertEquals(8, shops.get(1).id);
		// The return and give keys fill returnEntity and giveEntity, and send_fee keeps its name.
		TakeAwayOutShopBean shop = parse(new TakeAwayOutShopBean(), 
				"{\"id\":7,\"return\":[{\"money\":5}],\"give\":[{\"name\":\"可乐\"}],\"send_fee\":[{\"fee\":2.5}]}");
		assertEquals(5.0, shop.returnEntity.get(0).money, 0);
		assertEquals("可乐", shop.giveEntity.get(0).name);
		assertEquals(2.5, shop.send_fee.get(0).fee, 0);
		// A leading space makes the shop parser return null, so the text must start with { or [.
		assertNull(parse(new TakeAwayOutShopBean(), " {\"id\":7}"));
	}

	@Test
	public void listOnlyParsersRefuseASingleObject() {
		// These parsers accept only arrays, so a lone object gives null while an array gives a
		// list with nested sub entries.
		assertNull(parse(new TakeawayOrderBean(), "{\"orderid\":\"1\"}"));
		assertNull(parse(new TakeAwayDiscussBean(), "{\"content\":\"好\"}"));
		assertNull(parse(new TakeawayShopProdListBean(), "{\"n\":\"热销\"}"));
		List<TakeawayOrderBean> orders = parse(new TakeawayOrderBean(), "[{\"orderid\":\"9\",\"sub\":[{\"goods_id\":3}]}]");
		assertEquals(3, orders.get(0).sub.get(0).goods_id);
		List<TakeawayShopProdListBean> types = parse(new TakeawayShopProdListBean(), "[{\"n\":\"热销\",\"i\":2}]");
		assertEquals("热销", types.get(0).getN());
	}

	@Test
	public void objectOnlyParsersRefuseAList() {
		// The index and order-list beans accept only objects. The order-list counts come from the
		// top-level order2 and order5 keys, and the list stays null when it is absent.
		assertNull(parse(new TakeAwayOutShopIndexBean(), "[{\"id\":1}]"));
		TakeAwayOutShopIndexBean index = parse(new TakeAwayOutShopIndexBean(), "{\"shoplist\":[{\"id\":1}],\"ad\":[]}");
		assertEquals(1, index.getShoplist().get(0).id);
		TakeawayOrderListBean orders = parse(new TakeawayOrderListBean(), "{\"order2\":4,\"order5\":1}");
		assertEquals(4, orders.getOrder2());
		assertEquals(1, orders.getOrder5());
		assertNull(orders.getList());
	}

	@Test
	public void menuEntryKeepsItsFieldsThroughAParcel() {
		List<TakeAwayMainMenuBean> menu = parse(new TakeAwayMainMenuBean(), "[{\"type\":3,\"id\":5,\"title\":\"外卖\",\"picture\":\"p.png\"}]");
		Parcel parcel = Parcel.obtain();
		menu.get(0).writeToParcel(parcel, 0);
		// Rewinds the parcel so that CREATOR reads from the first written field.
		parcel.setDataPosition(0);
		TakeAwayMainMenuBean copy = TakeAwayMainMenuBean.CREATOR.createFromParcel(parcel);
		assertEquals(3, copy.type);
		assertEquals(5, copy.id);
		assertEquals("外卖", copy.title);
		assertEquals("p.png", copy.picture);
			}
}
