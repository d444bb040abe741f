/*
 * Builds request XML and parses response XML for the web API, keeping the locally stored ticket
 * list in step with what the server reports. buildRequestXml reads the stored tickets through
 * TicketUtils and puts them, together with the call's parameters as JSON in a Data element, under
 * an FHE root. It returns the markup without its XML declaration. parseResponse reads the root's
 * children into a ResultData, then applies the result to storage: tickets listed under
 * ErasedTickets are removed from the stored list by their N value, and tickets under NewTickets
 * are merged in. Both methods are static and share only the stored ticket list.
 */
package com.mibetra.baichuan.network;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class PullParseService {
	/**
	 * 请求报文
	 */
	public static String buildRequestXml(WebApiParameterList parameterList) {
		// Stored tickets replace the fresh ResultData's empty list only when there are some, so
		// tickets below is never null and an empty store just skips the Tickets element.
		List<FSTicket> localTickets = TicketUtils.getTickets();
		ResultData resultData = new ResultData();
		if (localTickets != null && localTickets.size() > 0) {
			resultData.tickets = localTickets;
		}
		List<FSTicket> tickets = resultData.tickets;

		String xmlNode = "";
		Element root = new Element("FHE");
		Document myDocument = new Document(root);
		if (resultData.encryptKeyId != null && resultData.encryptKeyId.length() > 0) {
			// 密钥ID
			Element sub_element = new Element("Encrypt");
			root.addContent(sub_element);
			sub_element.setAttribute("KeyId", resultData.encryptKeyId);

		}
		if (tickets.size() > 0) {
			// 票据
			Element sub_element = new Element("Tickets");
			root.addContent(sub_element);
			for (int i = 0; i < tickets.size(); i++) {
				Element ticket_sub_element = new Element("FSTicket");
				FSTicket mTicket = tickets.get(i);
				// Only non-empty N, V and EV values become attributes, so a ticket whose three
				// fields are all empty still yields a bare FSTicket element.
				if (mTicket.N != null && mTicket.N.length() > 0) {
					ticket_sub_element.setAttribute("N", mTicket.N);
				}
				if (mTicket.V != null && mTicket.V.length() > 0) {
					ticket_sub_element.setAttribute("V", mTicket.V);
				}
				if (mTicket.EV != null && mTicket.EV.length() > 0) {
					ticket_sub_element.setAttribute("EV", mTicket.EV);
				}
				sub_element.addContent(ticket_sub_element);
			}
		}

		try {
			Map<String, Object> map = new HashMap<String, Object>();
			if (parameterList != null && !parameterList.isEmpty()) {
				for (WebApiParameter parameter : parameterList) {
					Object value = parameter.value;
					// Parameters whose value is null are left out of the JSON map, and a repeated
					// name keeps the last non-null value because HashMap.put overwrites.
					if (value != null) {
						map.put(parameter.name, value);
					}
				}
			}
			// 数据体
			Element sub_element = new Element("Data");
			// 数据类型
			Attribute dataType_attribute = new Attribute("DataType", "Json/P");
			sub_element.setAttribute(dataType_attribute);

			sub_element.setText(JsonHelper.toJson(map));
			root.addContent(sub_element);
			XMLOutputter XMLOut = new XMLOutputter();
			xmlNode = XMLOut.outputString(myDocument);
			String xmlMain = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
			// The declaration is removed by exact text match, so only this precise form is
			// stripped from the output.
			xmlNode = xmlNode.replace(xmlMain, "");
			// 报文含票据，只记录长度
			Log.i("bclog", "send start :" + xmlNode.length());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If anything throws before outputString succeeds, this is still the empty string assigned
		// at the start.
		return xmlNode;

	}

	/**
	 * 解析响应报文
	 */
	public static ResultData parseResponse(String response_xml) {
		ResultData resultData = new ResultData();
		try {
			// getBytes uses the platform default charset, and a null response throws inside the
			// try, so the method then returns null.
			ByteArrayInputStream in = new ByteArrayInputStream(response_xml.getBytes());
			SAXBuilder builder = new SAXBuilder();
			// 不加载外部实体
			builder.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Each external entity resolves to empty content instead of being fetched, so
					// DOCTYPE references cannot pull in outside data.
					return new InputSource(new StringReader(""));
				}
			});
			Document doc = builder.build(in);

			Element root = doc.getRootElement();
			// Tickets from every NewTickets element are collected in document order, and an
			// attribute missing on an FSTicket comes back as null from getAttributeValue.
			List<Element> element_NewTickets = root.getChildren("NewTickets");
			for (int i = 0; i < element_NewTickets.size(); i++) {
				Element new_tickets = element_NewTickets.get(i);
				List<Element> new_tickets_child = new_tickets.getChildren("FSTicket");
				for (int j = 0; j < new_tickets_child.size(); j++) {
					Element fsticket_ele = new_tickets_child.get(j);
					FSTicket mTicket = new FSTicket();
					mTicket.N = fsticket_ele.getAttributeValue("N");
					mTicket.V = fsticket_ele.getAttributeValue("V");
					mTicket.EV = fsticket_ele.getAttributeValue("EV");
					resultData.tickets.add(mTicket);
				}
			}

			List<Element> element_ErasedTickets = root.getChildren("ErasedTickets");
			for (int i = 0; i < element_ErasedTickets.size(); i++) {
				Element erased_tickets = element_ErasedTickets.get(i);
				List<Element> erased_tickets_child = erased_tickets.getChildren("FSTicket");
				for (int j = 0; j < erased_tickets_child.size(); j++) {
					Element fsticket_ele = erased_tickets_child.get(j);
					FSTicket mTicket = new FSTicket();
					mTicket.N = fsticket_ele.getAttributeValue("N");
					mTicket.V = fsticket_ele.getAttributeValue("V");
					mTicket.EV = fsticket_ele.getAttributeValue("EV");
					resultData.erasedTickets.add(mTicket);
				}
			}

			// For Encrypt, Result, Upgrade, Data and Attach, a later element of the same name
			// overwrites the fields set by an earlier one, so the last one wins.
			List<Element> element_Encrypt = root.getChildren("Encrypt");
			for (int i = 0; i < element_Encrypt.size(); i++) {
				Element encrypt = element_Encrypt.get(i);
				resultData.encryptKeyId = encrypt.getAttributeValue("KeyId");
			}

			List<Element> element_Result = root.getChildren("Result");
			for (int i = 0; i < element_Result.size(); i++) {
				Element result = element_Result.get(i);
				resultData.result.status = result.getAttributeValue("Status");
				resultData.result.code = result.getAttributeValue("Code");
				resultData.result.subCode = result.getAttributeValue("SubCode");
				resultData.result.message = result.getAttributeValue("Msg");
			}

			// 客户端升级
			List<Element> element_upgrade = root.getChildren("Upgrade");
			for (int i = 0; i < element_upgrade.size(); i++) {
				Element upgrade = element_upgrade.get(i);
				resultData.upgrade.version = upgrade.getAttributeValue("V");
				resultData.upgrade.name = upgrade.getAttributeValue("N");
				resultData.upgrade.message = upgrade.getAttributeValue("M");
				resultData.upgrade.link = upgrade.getAttributeValue("L");
				resultData.upgrade.content = upgrade.getText();
			}

			// 系统数据
			List<Element> element_Data = root.getChildren("Data");
			for (int i = 0; i < element_Data.size(); i++) {
				Element data = element_Data.get(i);
				resultData.data.key = data.getAttributeValue("DataType");
				resultData.data.value = data.getText();
			}

			// 附件
			List<Element> element_attach = root.getChildren("Attach");
			for (int i = 0; i < element_attach.size(); i++) {
				Element attach = element_attach.get(i);
				resultData.attach.fileUrl = attach.getAttributeValue("Mime");
				resultData.attach.fileName = attach.getAttributeValue("T");
				resultData.attach.filePath = attach.getText();
			}
		} catch (Exception e) {
			// Any parse error yields null and leaves the stored tickets untouched, because storage
			// updates only happen after the try.
			Log.e("bclog", "parse response failed", e);
			return null;
		}

		// 对集合做处理
		if (resultData.erasedTickets != null && resultData.erasedTickets.size() > 0) {
			List<FSTicket> localTickets = TicketUtils.getTickets();
			if (localTickets != null && localTickets.size() > 0) {
				/** 维护全局都使用的一个票据集合 **/
				for (int m = 0; m < resultData.erasedTickets.size(); m++) {
					// Stepping n back after a removal rechecks the element that shifted into slot
					// n. For example, local [B, B] with B erased loses both entries.
					for (int n = 0; n < localTickets.size(); n++) {
						if (resultData.erasedTickets.get(m).N.equals(localTickets.get(n).N)) {
							localTickets.remove(n);
							n--;
						}
					}
				}
			}
			// 先清空，否则保存时会与旧票据合并
			TicketUtils.clearTickets();
			// localTickets is never null here, because getTickets falls back to an empty list.
			// With local [A, B, C] and erased [B], this stores [A, C].
			TicketUtils.saveTickets(localTickets);
		}

		if (resultData.tickets != null && resultData.tickets.size() > 0) {
			// 将集合中的票据放在本地
			TicketUtils.saveTickets(resultData.tickets);
		}
		return resultData;
	}
}
